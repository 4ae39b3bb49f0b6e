package app.library5

/**
 * How KeyPressClassifier classifies a key press, in the ordinal order its handlers switch on: a
 * one-item Step, a Jump to the next run boundary (a key held over 1.2 s, at most every 350 ms), or
 * Wait (a held key between two jumps).
 */
enum class ComposeLambdaFactory2 { Step, Jump, Wait }
