/*
 * Fills accessibility node info for views inside a text input layout, using the layout's current
 * text, hint, placeholder, error and counter state. The announced text follows a priority order:
 * typed text first, then the hint, with the placeholder appended when X0 is false, then the
 * placeholder alone. On API 26 and up the hint goes into the node's own hint field, while below
 * that it is folded into the text. After this delegate fills in the node info or the event, the
 * layout's end icon delegate adds its own.
 */
package app.tasks;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import accessibility.NodeInfo;
import compat.AccessibilityDelegateBase;
import widget.CompatTextView;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;


    public TextInputAccessibilityDelegate(final TextInputLayout layout) {
        this.layout = layout;
    }

    @Override public void onInitializeNodeInfo(final View child, final NodeInfo info) {
        final View.AccessibilityDelegate platform = this.platformDelegate;
        final AccessibilityNodeInfo node = info.platformInfo;
        // The platform delegate fills its defaults first, so every setter below overrides them.
        platform.onInitializeAccessibilityNodeInfo(child, node);
        final EditText editText = this.layout.getEditText();
        final CharSequence text = (editText != null) ? editText.getText() : null;
        final CharSequence hint = this.layout.getHint();
        final CharSequence error = this.layout.getError();
        final CharSequence placeholderText = this.layout.getPlaceholderText();
        final int counterMaxLength = this.layout.getCounterMaxLength();
        final CharSequence counterOverflowDescription =
                this.layout.getCounterOverflowDescription();
        final boolean hasText = !TextUtils.isEmpty(text);
        final boolean hasHint = !TextUtils.isEmpty(hint);
        final boolean mShowLabelFromHintAccessibility = this.layout.X0;
        final boolean hasError = !TextUtils.isEmpty(error);
        final boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = "";
        if (hasHint) hintText = hint.toString();
        final LeadingSection startSection = this.layout.E;
        final View prefix = startSection.prefixView;
        // A visible prefix (visibility 0 is VISIBLE) labels the node and precedes it in traversal;
        // otherwise traversal follows the start icon view.
        if (prefix.getVisibility() == 0) {
            node.setLabelFor(prefix);
            node.setTraversalAfter(prefix);
        } else node.setTraversalAfter(startSection.iconView);
        if (hasText) info.setText(text);
        else if (!TextUtils.isEmpty(hintText)) {
            info.setText(hintText);
            if (!mShowLabelFromHintAccessibility && placeholderText != null) {
                // With the hint not shown as a label, the placeholder is appended, e.g. hint
                // "Email" and placeholder "Required" give "Email, Required".
                info.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) info.setText(placeholderText);
        if (!TextUtils.isEmpty(hintText)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) info.setHintText(hintText);
            else {
                final String combined;
                // Below API 26 there is no hint field, so the text set above is replaced: text
                // "abc" with hint "Name" gives "abc, Name".
                if (hasText) combined = text + ", " + hintText;
                else combined = hintText;
                info.setText(combined);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) node.setShowingHintText(!hasText);
            else info.setBooleanProperty(4, !hasText);
        }
        // A max length is exposed only when the text length equals counterMaxLength exactly, e.g.
        // max 10 with 10 characters sets 10, while 9 characters or no text sets -1.
        if (text == null || text.length() != counterMaxLength) {
            info.platformInfo.setMaxTextLength(-1);
        } else {
            info.platformInfo.setMaxTextLength(counterMaxLength);
        }
        if (showError) {
            final CharSequence errorText;
            // When both exist, the error text wins over the counter overflow description.
            if (hasError) errorText = error;
            else errorText = counterOverflowDescription;
            node.setError(errorText);
        }
        final CompatTextView help = this.layout.M.helperTextView;
        if (help != null) node.setLabelFor(help);
        this.layout.F.endIconDelegate().fillNodeInfo(info);
    }

    @Override public void onPopulateEvent(final View view, final AccessibilityEvent event) {
        // The base population runs before the end icon delegate adds to the event.
        super.onPopulateEvent(view, event);
        this.layout.F.endIconDelegate().fillEvent(event);
    }
}
