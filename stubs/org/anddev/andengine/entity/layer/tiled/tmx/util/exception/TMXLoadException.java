/* Stand-in for the AndEngine TMX load exception: a missing or unreadable map. */
package org.anddev.andengine.entity.layer.tiled.tmx.util.exception;

public class TMXLoadException extends Exception {

	private static final long serialVersionUID = 1L;

	public TMXLoadException(final Throwable pCause) {
		super(pCause);
	}
}
