/*
 * Checks MultiStateText, built with a real font loaded from the test assets: its touch test counts
 * points on the edges of its width and height as inside, and toggleState and setState move it
 * between default, active and disabled.
 */
package eu.privitec.gzone;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiStateTextTest {

    private final MultiStateText text;

    public MultiStateTextTest() {
        // The base path is joined to the asset name, so createFromAsset below loads
        // font/Zrnic.ttf.
        FontFactory.setAssetBasePath("font/");
        text = new MultiStateText(40, 20, FontFactory.createFromAsset(new Texture(256, 256, TextureOptions.DEFAULT),
                RuntimeEnvironment.getApplication(), "Zrnic.ttf", 36, true, Color.WHITE), "Play");
    }

    @Test
    public void hitTestCountsEdgesInside() {
        final float width = text.getWidth();
        final float height = text.getHeight();
        assertFalse(text.isActionOutside(0, 0));
        assertFalse(text.isActionOutside(width, height));
        assertTrue(text.isActionOutside(-0.5f, 0));
        assertTrue(text.isActionOutside(width + 0.5f, 0));
        assertTrue(text.isActionOutside(0, -0.5f));
        assertTrue(text.isActionOutside(0, height + 0.5f));
    }

    @Test
    public void statesToggleBetweenDefaultAndActive() {
        assertFalse(text.isActive());
        assertTrue(text.isEnabled());
        assertTrue(text.toggleState());
        assertTrue(text.isActive());
        assertFalse(text.toggleState());
        assertFalse(text.isActive());

        text.setState(text.DISABLED);
        assertFalse(text.isEnabled());
        // From disabled, a toggle goes to active, and active also counts as enabled.
        assertTrue(text.toggleState());
        assertTrue(text.isActive());
        assertTrue(text.isEnabled());

        // A state number that matches no known state leaves the text enabled and not active.
        text.setState(7);
        assertTrue(text.isEnabled());
        assertFalse(text.isActive());
    }
}
