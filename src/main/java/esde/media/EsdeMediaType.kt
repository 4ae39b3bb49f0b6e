package esde.media

/** The ES-DE media kinds a canvas art tile shows: the library's image types. */
typealias EsdeMediaType = app.launcher2.GameImageType
