/* Stand-in for the AndEngine TMX tile property; no tile here has properties. */
package org.anddev.andengine.entity.layer.tiled.tmx;

public class TMXTileProperty {
}
