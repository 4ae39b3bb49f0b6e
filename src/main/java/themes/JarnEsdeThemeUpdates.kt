package themes

/** The ES-DE theme updates; the Application reaches it through a Provider, when asked for. */
class JarnEsdeThemeUpdates
