// Stand-in for AndEngine's TexturePackLoader: reads a TexturePacker XML from assets (its texture and each region's id, x, y, width, height).
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import android.content.res.AssetManager;

public class TexturePackLoader {
	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(final TextureManager pTextureManager, final String pAssetBasePath) {
		this.mTextureManager = pTextureManager;
		this.mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(final AssetManager pAssetManager, final String pAssetPath) throws TexturePackParseException {
		final Parser parser = new Parser(pAssetManager);
		try (final InputStream in = pAssetManager.open(this.mAssetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
		} catch (final TexturePackParseException e) {
			throw e;
		} catch (final SAXException e) {
			throw new TexturePackParseException("Could not parse " + this.mAssetBasePath + pAssetPath + ": " + e.getMessage(), e);
		} catch (final IOException e) {
			throw new TexturePackParseException("Could not read " + this.mAssetBasePath + pAssetPath + ": " + e.getMessage(), e);
		} catch (final ParserConfigurationException e) {
			throw new TexturePackParseException(e);
		}
		if (parser.mTexture == null) {
			throw new TexturePackParseException("No <texture> in " + this.mAssetBasePath + pAssetPath);
		}
		return new TexturePack(parser.mLibrary);
	}

	private class Parser extends DefaultHandler {
		private final AssetManager mAssetManager;
		private final TexturePackTextureRegionLibrary mLibrary = new TexturePackTextureRegionLibrary();
		private ITexture mTexture;

		Parser(final AssetManager pAssetManager) {
			this.mAssetManager = pAssetManager;
		}

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
			final String name = (pLocalName == null || pLocalName.length() == 0) ? pQualifiedName : pLocalName;
			if ("texture".equals(name)) {
				this.mTexture = this.parseTexture(pAttributes);
			} else if ("textureregion".equals(name)) {
				if (this.mTexture == null) {
					throw new TexturePackParseException("<textureregion> outside of a <texture>");
				}
				final int id = intAttribute(pAttributes, "id");
				// AndEngine builds a TexturePackTextureRegion that also keeps rotation, trimming
				// and source details; here a plain TextureRegion keeps only position and size, and
				// other attributes are never read.
				this.mLibrary.put(id, new TextureRegion(this.mTexture, intAttribute(pAttributes, "x"), intAttribute(pAttributes, "y"),
						intAttribute(pAttributes, "width"), intAttribute(pAttributes, "height")));
			} else {
				throw new TexturePackParseException("Unexpected element <" + name + ">");
			}
		}

		/** The texture's image is opened as on a device, so a missing image fails. */
		private ITexture parseTexture(final Attributes pAttributes) throws TexturePackParseException {
			final String file = attribute(pAttributes, "file");
			try {
				this.mAssetManager.open(TexturePackLoader.this.mAssetBasePath + file).close();
			} catch (final IOException e) {
				throw new TexturePackParseException("Could not open texture " + TexturePackLoader.this.mAssetBasePath + file, e);
			}
			// AndEngine loads the image itself and reads its filter, wrap and pixel-format options
			// from the XML; this stub only checks that the file opens, takes the size from the
			// width and height attributes, and always uses BILINEAR.
			return new BitmapTextureAtlas(TexturePackLoader.this.mTextureManager, intAttribute(pAttributes, "width"), intAttribute(pAttributes, "height"), TextureOptions.BILINEAR);
		}
	}

	private static String attribute(final Attributes pAttributes, final String pName) throws TexturePackParseException {
		final String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new TexturePackParseException("Missing attribute '" + pName + "'");
		}
		return value;
	}

	private static int intAttribute(final Attributes pAttributes, final String pName) throws TexturePackParseException {
		final String value = attribute(pAttributes, pName);
		try {
			return Integer.parseInt(value.trim());
		} catch (final NumberFormatException e) {
			throw new TexturePackParseException("Attribute '" + pName + "' is not a number: " + value, e);
		}
	}
}
