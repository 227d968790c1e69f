/* Stand-in for the AndEngine TMX loader: reads a map's size, tile size, tile layers (CSV data) and tileset image from the assets. */
package org.anddev.andengine.entity.layer.tiled.tmx;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TMXLoader {

	private final Context mContext;
	private final TextureManager mTextureManager;
	private final TextureOptions mTextureOptions;

	/**
	 * The tile properties listener is ignored here, unlike AndEngine, which calls it for each tile
	 * that has properties.
	 */
	public TMXLoader(final Context pContext, final TextureManager pTextureManager, final TextureOptions pTextureOptions, final ITMXTilePropertiesListener pTMXTilePropertiesListener) {
		this.mContext = pContext;
		this.mTextureManager = pTextureManager;
		this.mTextureOptions = pTextureOptions;
	}

	public TMXTiledMap loadFromAsset(final Context pContext, final String pAssetPath) throws TMXLoadException {
		try {
			final Element map;
			try (InputStream in = pContext.getAssets().open(pAssetPath)) {
				map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			}
			final TMXTiledMap tmxTiledMap = new TMXTiledMap(attribute(map, "tilewidth"), attribute(map, "tileheight"));

			// Only the first image is loaded, into one texture, whereas AndEngine loads a texture
			// for each tileset.
			final Element image = (Element) map.getElementsByTagName("image").item(0);
			final String directory = pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1);
			final Texture texture = new Texture(powerOfTwo(attribute(image, "width")), powerOfTwo(attribute(image, "height")), this.mTextureOptions);
			TextureRegionFactory.createFromAsset(texture, this.mContext, directory + image.getAttribute("source"), 0, 0);
			this.mTextureManager.loadTexture(texture);

			final NodeList layers = map.getElementsByTagName("layer");
			for (int i = 0; i < layers.getLength(); i++) {
				final Element layer = (Element) layers.item(i);
				final int columns = attribute(layer, "width");
				final String[] data = layer.getElementsByTagName("data").item(0).getTextContent().trim().split("\\s*,\\s*");
				final TMXLayer tmxLayer = new TMXLayer(columns, attribute(layer, "height"), tmxTiledMap.getTileWidth(), tmxTiledMap.getTileHeight());
				for (int j = 0; j < data.length; j++) {
					tmxLayer.setTile(j % columns, j / columns, Integer.parseInt(data[j]));
				}
				tmxTiledMap.getTMXLayers().add(tmxLayer);
			}
			return tmxTiledMap;
		} catch (final Exception e) {
			throw new TMXLoadException(e);
		}
	}

	private static int attribute(final Element pElement, final String pName) {
		return Integer.parseInt(pElement.getAttribute(pName));
	}

	private static int powerOfTwo(final int pSize) {
		int size = 1;
		while (size < pSize) {
			size *= 2;
		}
		return size;
	}

	public interface ITMXTilePropertiesListener {

		public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties);
	}
}
