package app.input

/**
 * Where JarnInputState.resolveAction finds an action: a layer that binds it, a non-passive layer
 * that blocks it (JarnInputBlocked), or nowhere.
 */
interface BannerKind
