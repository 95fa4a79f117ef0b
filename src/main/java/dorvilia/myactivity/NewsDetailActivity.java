/*
 * Shows one news item passed in the intent: the title goes into a TextView, and the remark is
 * wrapped in an HTML page, percent-escaped and loaded into a WebView.
 */
package dorvilia.myactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import app.spotmap.myclass.NewsItem;

public class NewsDetailActivity extends Activity {

	public Button backButton;
	public TextView titleView;
	public TextView newsTitleView;
	public WebView contentView;
	public NewsItem newsItem = new NewsItem();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		Intent intent = getIntent();
		// Replaces the default item, so the starting intent must carry a NewsItem under this key
		// or the getTitle call below fails on null.
		newsItem = (NewsItem) intent.getSerializableExtra("mytouristinfo");
		backButton = (Button) findViewById(R.id.btn_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		newsTitleView = (TextView) findViewById(R.id.news_detail_title_id);
		contentView = (WebView) findViewById(R.id.webView1);
		newsTitleView.setText(newsItem.getTitle());
		String content = "<!DOCTYPE html PUBLIC -//W3C//DTD XHTML 1.0 Transitional//ENhttp://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd><html xmlns=http://www.w3.org/1999/xhtml><head><meta http-equiv=Content-Type "
				+ "content=text/html; charset=utf-8/><body>"
				+ newsItem.getRemark() + "</body></html>";

		// 先转义%，避免后续转义结果被再次转义
		String newResult = new String(content);
		// Worked example: 50%# becomes 50%25%23, while escaping # first would turn its %23 into
		// %2523.
		newResult = newResult.replaceAll("%", "%25");
		newResult = newResult.replaceAll("#", "%23");
		newResult = newResult.replaceAll("'", "%27");
		contentView.loadData(newResult, "text/html", "UTF-8");
		// 字体设置
		titleView.setTextSize(MainActivity.textBaseSize);
		// The news heading is 2 below the base size, e.g. 26 when the base is 28.
		newsTitleView.setTextSize(MainActivity.textBaseSize - 2);
	}
}
