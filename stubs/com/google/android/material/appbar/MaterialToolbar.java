// Stand-in for Material's MaterialToolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class MaterialToolbar extends Toolbar {

    /**
     * Only this constructor, unlike Material's three.
     */
    public MaterialToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
