// Stand-in for CarouselView's CarouselViewListener (obfuscated q7.i_2).
package q7;

import android.view.View;

public interface i_2 {
    void onBindView(View view, int position);
}
