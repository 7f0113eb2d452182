/*
 * Carries what a share needs: title, lead text, picture and target URL.
 */
package com.zenvano.sfdriver.beans.response;

public class ShareBean  {
    public String frontWord;
    public String picture;
    public String shareUrl;
    public String title;
}
