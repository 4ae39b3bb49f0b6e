/*
 * Empty interface: implementing types share a common type but gain no methods.
 */
package app.canvas;

public interface PageMarker { }
