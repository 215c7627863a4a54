// Stand-in for the host framework's activity life cycle: the host forwards its activity's events to plug-ins that implement it.
package zygame.interfaces;

import android.content.Intent;

public interface ActivityLifeCycle {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
