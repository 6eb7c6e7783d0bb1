/*
 * Builds a Google image search URL from a keyword and page index, fetches the page asynchronously
 * through AQuery, and passes the parsed image links and thumbnails to a listener. search stores
 * the listener in a field that dataresult and setData read later, so a second search that starts
 * before the first one returns replaces the listener for both results. A non-200 status or a null
 * body reaches the listener as an empty list. parHtml reads the table cells of the results div,
 * and paserRex pulls the same pairs out of the raw text with regular expressions.
 */
package neonblue.app.fun.http;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import neonblue.app.fun.data.GoogleImage;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

import org.json.JSONObject;

public class newGSearch {

    public static HashMap<String, JSONObject> DATA_CACHE = new HashMap<String, JSONObject>();
    /**
     * Multiplier that turns a page index into a result offset: page 2 gives start=42.
     */
    int scale = 21;
    OnSearchResult mOnSearchResult;

    AQuery mAQuery;
    public interface OnSearchResult {
        public abstract void onSearchResultListener(ArrayList<GoogleImage> data);
    }
    public newGSearch(AQuery mAQuery){
        this.mAQuery = mAQuery;
    }

    /**
     * Removes a fixed substring from the keyword, scales the page index and URL-encodes both
     * values. If encoding throws, the raw text is used. The returned offset is the unscaled page
     * index.
     */
    private QueryInfo makeQuery(String keyword, int start, int opt)
    {
        keyword = keyword.replace("홍길동","");
        int newStart = start*scale;
        String s_keyword = keyword;
        String s_start = Integer.toString(newStart);
        try {
            s_keyword = URLEncoder.encode(s_keyword,"UTF-8");
            s_start = URLEncoder.encode(s_start,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Only q and start change between calls; the other parameters select Korean interface,
        // active safe search and image search (tbm=isch).
        String turl="http://www.google.co.kr/search?q="+s_keyword+"&hl=ko&newwindow=1&safe=active&gbv=2&prmdo=1&tbm=isch&ei=9tm4TtvaOMyQiQeWk4yxBw&start="+ s_start + "&sa=N";

        QueryInfo queryInfo = new QueryInfo();
        queryInfo.url = turl;
        queryInfo.offset = start;
        return queryInfo ;
    }

    public void search(String keyword, int start, int opt, OnSearchResult listener)
    {
        mOnSearchResult = listener;
        QueryInfo queryInfo = makeQuery(keyword, start, opt);
        String url1 = queryInfo.url;

        AjaxCallback<String> cb  = new AjaxCallback<String>();
        // AQuery calls back the method named "dataresult" on this object, so that method's name
        // and its (String, String, AjaxStatus) signature must stay matched. The body is decoded as
        // EUC-KR.
        cb.url(url1).type(String.class).encoding("EUC-KR").weakHandler(this, "dataresult");
        mAQuery.ajax(cb);
    }

    public void dataresult(String url, String html, AjaxStatus status)
    {
        if(status.getCode()==200 && html != null)
        {
            setData(url,html,0,false);
        }
        else
        {
            mOnSearchResult.onSearchResultListener(new ArrayList<GoogleImage>());
        }
    }

    /**
     * When skip is true the listener is not called at all. A null body still produces an
     * empty-list callback.
     */
    private void setData(String url, String data, int offset, boolean skip)
    {
        ArrayList<GoogleImage> images = new ArrayList<GoogleImage>();
        if(data == null)
        {
            mOnSearchResult.onSearchResultListener(images);
            return;
        }
        if(skip == false)
        {
            images = parHtml(data);
            mOnSearchResult.onSearchResultListener(images);
        }
    }

    class QueryInfo{
        public String url;
        public int offset;
    }


    /**
     * Each td in div id="ires" must hold at least one img and one a, or get(0) throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<GoogleImage> parHtml(String src){

        ArrayList<GoogleImage> data = new ArrayList<GoogleImage>();
        Source source = new Source(src);

        List<Element> divList = source.getAllElements("div");	// get all div elements
        for(Element divE:divList)
        {
            String divId =divE.getAttributeValue("id");
            if(divId!=null && divId.equals("ires"))
            {
                List<Element> tdList = divE.getAllElements("td");
                for(Element tdE:tdList)	{
                    GoogleImage item = new GoogleImage();
                    item.thumbnail = tdE.getAllElements("img").get(0).getAttributeValue("src");

                    String tempHref = tdE.getAllElements("a").get(0).getAttributeValue("href");
                    tempHref = tempHref.replace("/imgres?imgurl=","");

                    String[] tempStr = tempHref.split("\\&");
                    item.link = tempStr[0];

                    data.add(item);
                }

            }
        }
        return data;
    }
    public ArrayList<GoogleImage> paserRex(String src) {

        ArrayList<GoogleImage> data = new ArrayList<GoogleImage>();
        //데이터 정규식으로 추출
        ArrayList<String> rexlist = new ArrayList<String>();
        ArrayList<String> rexlist2 = new ArrayList<String>();

        // Captures everything after "/imgres" up to the closing >, including the "?imgurl="
        // prefix. DOTALL lets the leading optional character be a newline.
        Pattern patt = Pattern.compile(".?<a href=\"/imgres([^>]+)>", Pattern.DOTALL);
        // Captures the src of an img that directly follows a tag ending in _blank".
        Pattern patt2 = Pattern.compile("_blank\"><img[^>]*src=[\"']?([^>\"']+)[\"']?[^>]*>");
        Matcher mat = patt.matcher(src);
        Matcher mat2 = patt2.matcher(src);

        while (mat.find()) {
            rexlist.add(mat.group(1));
        }

        while (mat2.find()) {
            rexlist2.add(mat2.group(1));
        }

        int i = 0;
        // Links and thumbnails are paired by position. If fewer thumbnails than links match,
        // rexlist2.get(i) throws.
        for (String mlist : rexlist) {
            String tempStr = mlist.replace("?imgurl=", "");
            // Raw page text keeps the &amp; entity, so the split is on that rather than on a bare
            // &.
            String[] temps = tempStr.split("&amp;");

            GoogleImage googleImage = new GoogleImage();
            googleImage.link = temps[0];
            googleImage.thumbnail = rexlist2.get(i);
            googleImage.title = "";
            googleImage.width = "";
            googleImage.height = "";

            data.add(googleImage);
            i++;
        }
        return data;

    }

}
