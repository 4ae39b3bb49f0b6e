package app.library3

/**
 * The outcome of testing a scraper account, in the ordinal order scraperResultLine switches on:
 * working, no account entered, credentials refused, rate limited, no connection (shown as
 * offline), the service failing, or the scraper not available in this build.
 */
enum class ScraperResult { Ok, MissingAccount, BadCredentials, RateLimited, Offline, ServiceProblem, NotAvailable }
