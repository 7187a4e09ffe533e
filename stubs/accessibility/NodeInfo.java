// Stand-in for androidx.core's AccessibilityNodeInfoCompat.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo platformInfo;

    public NodeInfo(AccessibilityNodeInfo platformInfo) {
        this.platformInfo = platformInfo;
    }

    public void setText(CharSequence text) {
        platformInfo.setText(text);
    }

    public void setHintText(CharSequence hint) {
        platformInfo.setHintText(hint);
    }

    // Stores a boolean flag in the node's extras, as the compat library does before API 26.
    public void setBooleanProperty(int property, boolean value) {
        Bundle extras = platformInfo.getExtras();
        int flags = extras.getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0);
        flags = value ? (flags | property) : (flags & ~property);
        extras.putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", flags);
    }
}
