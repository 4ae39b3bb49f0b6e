package calvivio.scraper

import app.accounts.AccountRepository

/** What the application hands the scraper setup host (scraperSetupHost): its scraper accounts. */
interface DependencyProvider {
    val accountRepository: AccountRepository
}
