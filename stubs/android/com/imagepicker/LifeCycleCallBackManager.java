// Stand-in for the image picker library's com.imagepicker.LifeCycleCallBackManager (not served): the
// activity forwards its results here so FilePickUtils can finish a pick.
package com.imagepicker;

import android.content.Intent;

public interface LifeCycleCallBackManager {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
