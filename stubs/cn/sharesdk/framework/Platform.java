// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): plain, shares nothing.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public class Platform {
    /**
     * Does nothing in this stub, whereas ShareSDK sends the content to the platform.
     */
    public void share(ShareParams params) {
    }

    public static class ShareParams {
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setImageData(Bitmap image) {
        }

        public void setShareType(int shareType) {
        }
    }
}
