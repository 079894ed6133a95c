// Stand-in for the ads library's wait dialog (minified l6.i_2): a plain Dialog of the given theme
// that shows a spinner.
package l6;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class i_2 extends Dialog {
    public i_2(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(getContext()));
    }
}
