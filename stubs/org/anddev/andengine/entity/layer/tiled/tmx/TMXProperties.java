/* Stand-in for the AndEngine TMX properties; no tile here has properties. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXProperties<T> {
}
