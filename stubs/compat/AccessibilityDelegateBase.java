// Stand-in for androidx.core's AccessibilityDelegateCompat.
package compat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfo;

public class AccessibilityDelegateBase {
    // the platform's default behaviour, called first by subclasses
    public final View.AccessibilityDelegate platformDelegate = new View.AccessibilityDelegate();

    public void onInitializeNodeInfo(View host, NodeInfo info) {
        platformDelegate.onInitializeAccessibilityNodeInfo(host, info.platformInfo);
    }

    public void onPopulateEvent(View host, AccessibilityEvent event) {
        platformDelegate.onPopulateAccessibilityEvent(host, event);
    }
}
