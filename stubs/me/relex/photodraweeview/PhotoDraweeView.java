// Stand-in for me.relex.photodraweeview.PhotoDraweeView: the library isn't served here. Written from
// the app's use: a Fresco SimpleDraweeView (so also an ImageView) that shows a photo from a Uri.
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows a photo loaded by Fresco.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the photo at uri (http(s) or file) through Fresco's pipeline.
     */
    public void setPhotoUri(Uri uri) {
        setImageURI(uri);
    }
}
