// Stand-in for AndEngine's TexturePackParseException: a TexturePacker XML (or the texture it names) could not be read.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

import org.xml.sax.SAXException;

public class TexturePackParseException extends SAXException {
	public TexturePackParseException(final String pMessage) {
		super(pMessage);
	}

	public TexturePackParseException(final Exception pException) {
		super(pException);
	}

	public TexturePackParseException(final String pMessage, final Exception pException) {
		super(pMessage, pException);
	}
}
