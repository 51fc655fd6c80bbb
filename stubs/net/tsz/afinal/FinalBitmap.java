// Stand-in for afinal's FinalBitmap, which no registry serves: create gives an instance that loads nothing.
package net.tsz.afinal;

import android.content.Context;

public class FinalBitmap {

    /**
     * Gives a new instance per call, whereas afinal's create returns one shared instance.
     */
    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }
}
