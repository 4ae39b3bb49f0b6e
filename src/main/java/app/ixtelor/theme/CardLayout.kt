package app.ixtelor.theme

/**
 * The card layout a look may carry beside its tile shape. The looks pass it along unchanged and
 * no screen reads anything from it yet.
 */
class CardLayout
