package com.norderix.fish.simple_ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherStartsFishWithItsOwnGameView() throws Exception {
        // The launcher intent must resolve to fish, or Game.launch would start some other
        // activity.
        assertEquals(fish.class.getName(), Game.launcherIntent().getComponent().getClassName());
        fish game = Game.launch().get();

        assertSame(game, fish.mActivity);
        ViewGroup content = game.findViewById(android.R.id.content);
        Cocos2dxGLSurfaceView view = (Cocos2dxGLSurfaceView) content.getChildAt(0);
        // GLSurfaceView keeps its chooser in this private field, so the test reads it by
        // reflection.
        Field chooser = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
        chooser.setAccessible(true);
        // These are the red, green, blue, alpha, depth and stencil bit counts, in the order
        // eglSizes reads them.
        assertEquals("5,6,5,0,16,8", eglSizes(chooser.get(view)));
        assertTrue(Game.log("umeng").contains("init com.norderix.fish.simple_ch"));
        assertTrue(Game.log("cocos2dcpp").contains("nativeSetJniClassName com/norderix/fish/simple_ch/fish"));
    }

    private static String eglSizes(Object chooser) throws ReflectiveOperationException {
        StringBuilder sizes = new StringBuilder();
        for (String color : new String[] {"Red", "Green", "Blue", "Alpha", "Depth", "Stencil"}) {
            // getDeclaredField looks only at the chooser's own class, not its superclasses, and
            // throws NoSuchFieldException when the field is absent.
            Field size = chooser.getClass().getDeclaredField("m" + color + "Size");
            size.setAccessible(true);
            // A comma goes only before the second and later values, so the result has no leading
            // comma.
            sizes.append(sizes.length() > 0 ? "," : "").append(size.get(chooser));
        }
        return sizes.toString();
    }
}
