// Stand-in for material's EndIconDelegate (adds the end icon's accessibility part; the plain icon adds none).
package com.google.android.material.textfield;

import android.view.accessibility.AccessibilityEvent;

import accessibility.NodeInfo;

public class EndIconDelegate {
    public void fillNodeInfo(NodeInfo info) {
    }

    public void fillEvent(AccessibilityEvent event) {
    }
}
