/*
 * Base type whose merge folds a raw list into one WorkData.
 */
package app.work.core;

import java.util.ArrayList;

public abstract class InputMerger {

    public static final String TAG = WorkLogger.tagWithPrefix("InputMerger");

    public abstract WorkData merge(ArrayList list);
}
