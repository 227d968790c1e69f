/* Stand-in for the AndEngine TMX layer: an entity that knows its tiles. */
package org.anddev.andengine.entity.layer.tiled.tmx;

import org.anddev.andengine.entity.Entity;

public class TMXLayer extends Entity {

	private final TMXTile[][] mTMXTiles;
	private final int mTileWidth;
	private final int mTileHeight;

	public TMXLayer(final int pColumns, final int pRows, final int pTileWidth, final int pTileHeight) {
		this.mTMXTiles = new TMXTile[pRows][pColumns];
		this.mTileWidth = pTileWidth;
		this.mTileHeight = pTileHeight;
	}

	void setTile(final int pColumn, final int pRow, final int pGlobalTileID) {
		this.mTMXTiles[pRow][pColumn] = new TMXTile(pGlobalTileID, pColumn * this.mTileWidth, pRow * this.mTileHeight);
	}

	/** The tile at the scene point, or null outside the map. */
	public TMXTile getTMXTileAt(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		final int column = (int) Math.floor(local[0] / this.mTileWidth);
		final int row = (int) Math.floor(local[1] / this.mTileHeight);
		if (row < 0 || row >= this.mTMXTiles.length || column < 0 || column >= this.mTMXTiles[row].length) {
			return null;
		}
		return this.mTMXTiles[row][column];
	}
}
