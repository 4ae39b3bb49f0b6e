package app.library5

/** A state of the library's bucket loading; [Loading] carries the loaded and total counts. */
interface Host5BucketsNode
