/*
 * An Android activity that lists SMS texts for one category tag and lets the user page through
 * them and act on a single entry. onCreate picks a display title and search key from parallel
 * static tables using categoryIndex and the intent's "id" extra, URL-encodes the key and calls
 * loadPage(0). loadPage either asks the MessageStore for rows or starts an HttpRequestTask, and
 * both report back through contentHandler. The static helpers take the activity as an argument so
 * other classes can switch between the loading and list views, refresh the adapter, open the
 * detail dialog for a row, or start a new search.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class ContentUI extends Activity {
    /**
     * Chooses which title/key table pair onCreate reads: 0 festival, 1 blessing, 2 joke, 3 love, 4
     * life. It is static, so it must be set before the activity is created; any other value leaves
     * the title and key empty.
     */
    public static int categoryIndex = 0;
    /**
     * Slots in the dialog layout for up to four related links; their count caps how many
     * relatedItems rows the dialog can show.
     */
    public static int[] relatedViewIds = new int[] { R.id.ad0, R.id.ad1, R.id.ad2, R.id.ad3 };
    private static String[] menuLabels = new String[] { "转发", "复制", "收藏", "属性", "关闭" };
    static String[] festivalTitles = new String[] { "圣诞", "元旦", "腊八", "元宵", "冷笑话", "甜蜜情话", "经典表白", "疯狂校园", "情人节", "38妇女节", "植树节", "愚人节", "日常祝福", "生日祝福", "爱情短信", "开心一刻" };
    static String[] blessingTitles = new String[] { "结婚祝福", "商务祝福", "笑话短信", "朋友祝福", "短信盒子", "甜言蜜语", "温馨祝福", "轻松问候", "健康快车", "家庭保健", "朋友问候", "流行IN语", "生活哲理", "生活百科", "真诚感谢", "健康常识" };
    static String[] jokeTitles = new String[] { "笑话", "趣味短信", "冷笑话", "爆笑笑话", "成人爆笑", "幽默笑话", "整蛊爆笑", "情人幽默", "朋友恶搞", "雷人囧事", "夫妻笑话", "俏皮俗语", "占星奇缘", "个性签名", "夫妻调侃", "俏皮夜语" };
    static String[] loveTitles = new String[] { "情话绵绵", "甜蜜情话", "经典表白", "浪漫表白", "相亲秘笈", "爱情秘籍", "恋爱物语", "追女宝典", "追男宝典", "热辣情话", "相思话语", "开心宝贝", "求爱短信", "母爱", "问候", "思念" };
    static String[] lifeTitles = new String[] { "人生感悟", "青春讲堂", "疯狂校园", "校园笑话", "友谊万岁", "学习鼓励", "考试祝愿", "工作鼓励", "幸福指南", "智言趣语", "校园趣事", "打油诗", "不要不理我", "精彩娱乐", "喜结良缘", "应季关怀" };
    /**
     * Each key table runs parallel to the title table with the same prefix, with 16 entries each,
     * so the "id" extra must be 0 to 15. The title is shown and the key is sent as the mark.
     */
    public static String[] festivalKeys = new String[] { "圣诞", "元旦", "腊八", "元宵", "冷笑话", "情话", "经典表白", "校园", "情人节", "妇女节", "植树节", "愚人节", "日常", "生日", "爱情", "开心" };
    public static String[] blessingKeys = new String[] { "结婚", "商务", "笑话", "祝福", "短信", "甜言蜜语", "温馨", "问候", "健康", "保健", "朋友", "流行", "哲理", "百科", "感谢", "健康" };
    public static String[] jokeKeys = new String[] { "笑话", "趣味", "冷笑话", "爆笑", "成人", "幽默", "整蛊", "情人", "恶搞", "囧事", "夫妻", "俏皮", "占星", "个性", "调侃", "俏皮" };
    public static String[] loveKeys = new String[] { "情话", "甜蜜", "经典", "浪漫", "相亲", "爱情", "恋爱", "追女", "追男", "热辣", "相思", "开心", "求爱", "母爱", "问候", "思念" };
    public static String[] lifeKeys = new String[] { "感悟", "青春", "疯狂", "校园", "友谊", "学习", "祝愿", "鼓励", "健康", "智言", "趣事", "打油诗", "不要", "娱乐", "良缘", "关怀" };
    /**
     * Parallel to columnViewIds: the adapter puts row map key "ID" into R.id.id, "MARK" into
     * R.id.mark and "CONTENT" into R.id.tv_content. showContentDialog reads those same three views
     * back.
     */
    public static String[] columnKeys = new String[] { "ID", "MARK", "CONTENT" };
    /**
     * Each row's element [1] is link text for the dialog, and the row index is kept as the link
     * view's tag. When it is null, the dialog shows no related links.
     */
    public static String[][] relatedItems;
    public static int[] columnViewIds = new int[] { R.id.id, R.id.mark, R.id.tv_content };
    private Button callButton;
    private Button contactButton;
    private Button chatButton;
    private Button chargeButton;
    private Button moreButton;
    private LinearLayout callLayout;
    private LinearLayout contactLayout;
    private LinearLayout chatLayout;
    private LinearLayout chargeLayout;
    private LinearLayout moreLayout;
    private TextView mainTextView;

    /**
     * URL-encoded form of keyword, spliced into request URLs. keyword keeps the raw text for the
     * local loader.
     */
    public String encodedKeyword = "";
    String keyword = "";
    private String title = "";
    String selectedId;
    String selectedMark;
    String selectedContent;
    TextView letterTextView;

    Dialog dialog;
    View dialogView;
    Button smsButton;

    Button dialogCloseButton;
    ProgressBar progressBar;
    TextView[] markTextViews;
    int loadedCount;

    int lastVisibleIndex;
    ProgressBar footerProgressBar;
    String[][] storedRows;

    TextView[] relatedTextViews;

    SmsDatabase contentHelper;

    MessageStore contentLoader;

    Activity activity;
    /**
     * pageTotal is sent as pagtotal and is also the only input to the sid, so the sid stays the
     * same while pageTotal is unchanged.
     */
    int pageTotal;
    int currentPage;
    /**
     * Created during field initialisation with this activity, so it exists before onCreate hands
     * it to the loader or to any request.
     */
    public Handler contentHandler = new ContentUiDataHandler(this);
    ContentListAdapter contentAdapter;
    ArrayList contentList;
    HashMap extraMap;
    ListView listView;
    TextView centerTextView;
    LinearLayout listLayout;
    LinearLayout textLayout;
    private View footerView;

    /**
     * Page 0 restarts a search: it uses the local loader when one exists, or otherwise the
     * server's first page. Any other number fetches that page from the server; for example,
     * loadPage(3) sends pags=3.
     */
    final void loadPage(int pageNumber) {
        String url;
        // currentPage is recorded before the request starts; a failed reply steps it back.
        currentPage = pageNumber;
        if (pageNumber == 0) {

            // The loader answers on contentHandler with what value 1, while server requests pass
            // 0, so the handler can tell the two sources apart.
            if (contentLoader != null) {
                contentLoader.setHandler(contentHandler, 1);
                contentLoader.loadMessages(keyword);
            } else {

                // Page 0 asks the server for pags=1, so the next page is 2. The sid depends only on
                // pageTotal, not on the page number, so every request carries the same sid.
                currentPage = 1;
                url = HttpRequestTask.baseUrl + "MarkCont.asp?mark=" + encodedKeyword + "&pagtotal=" + pageTotal + "&pags=1" + "&sid=" + AppUtil.encodeSid("<SID_SALT>" + pageTotal);
                new HttpRequestTask(activity, url, contentHandler, 0, "CONTENT").start();
            }
        } else {

            url = HttpRequestTask.baseUrl + "MarkCont.asp?mark=" + encodedKeyword + "&pagtotal=" + pageTotal + "&pags=" + currentPage + "&sid=" + AppUtil.encodeSid("<SID_SALT>" + pageTotal);
            new HttpRequestTask(activity, url, contentHandler, 0, "CONTENT").start();
        }
    }

    /**
     * Opens the detail dialog for one list row. The id, mark and content are taken from the row's
     * hidden and visible text views rather than from contentList, so the row view must have been
     * built by contentAdapter.
     */
    static void showContentDialog(ContentUI ui, View view) {
        Activity activity;
        String content;
        try {
            ui.selectedId = ((TextView) view.findViewById(R.id.id)).getText().toString();
            ui.selectedMark = ((TextView) view.findViewById(R.id.mark)).getText().toString();
            ui.selectedContent = ((TextView) view.findViewById(R.id.tv_content)).getText().toString();
            activity = ui.activity;
            content = ui.selectedContent;
        } catch (Exception e) {
            return;
        }
        try {
            ui.dialog = new Dialog(activity);
            ui.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            ui.dialog.setCanceledOnTouchOutside(true);
            ui.dialogView = LayoutInflater.from(ui).inflate(R.layout.onebutton, null);
            ui.dialogCloseButton = (Button) ui.dialogView.findViewById(R.id.buttonclose);
            TextView messageText = (TextView) ui.dialogView.findViewById(R.id.msgtext);
            messageText.setText(content);
            Button forwardButton = (Button) ui.dialogView.findViewById(R.id.btnzhuanfa);
            messageText.setText(content);
            Button copyButton = (Button) ui.dialogView.findViewById(R.id.btnfuzhi);
            messageText.setText(content);
            Button favoriteButton = (Button) ui.dialogView.findViewById(R.id.btnshoucang);
            messageText.setText(content);

            // A mark may hold several tags separated by "|" or ","
            String[] marks;
            // "|" is checked first, so a mark that holds both separators is split only on "|". A
            // mark with no separator, or one that splits into a single part, falls through to the
            // single-tag view.
            if (ui.selectedMark.indexOf("|") >= 0) {
                marks = AppUtil.split(ui.selectedMark, "|");
            } else if (ui.selectedMark.indexOf(",") >= 0) {
                marks = AppUtil.split(ui.selectedMark, ",");
            } else {
                marks = null;
            }
            if (marks != null && marks.length > 1) {
                int length = marks.length;
                // Each tag needs its own slot in ShoucangUI.colorMarkIds, so tags past the sixth
                // are not shown.
                if (length > ShoucangUI.colorMarkIds.length) {
                    length = ShoucangUI.colorMarkIds.length;
                }
                ui.markTextViews = new TextView[length];
                for (int i = 0; i < length; i++) {
                    ui.markTextViews[i] = (TextView) ui.dialogView.findViewById(ShoucangUI.colorMarkIds[i]);
                    ui.markTextViews[i].setText(Html.fromHtml("<u>" + marks[i] + "</u>"));
                    ui.markTextViews[i].setVisibility(View.VISIBLE);
                    ui.markTextViews[i].setOnClickListener(new ContentUiSelectTextClickListener(ui));
                }
            } else {
                // A single tag keeps the fixed colortextmark view, and its listener gets that view
                // directly instead of going through markTextViews.
                TextView markText = (TextView) ui.dialogView.findViewById(R.id.colortextmark);
                markText.setText(Html.fromHtml("<u>" + ui.selectedMark + "</u>"));
                markText.setOnClickListener(new ContentUiSelectTextFixedClickListener(ui, markText));
            }

            if (relatedItems != null) {
                try {
                    // Limited to four to match relatedViewIds. An empty array makes nextInt(0)
                    // throw, and the catch below then leaves the dialog without links.
                    int count = relatedItems.length;
                    if (count > 4) {
                        count = 4;
                    }
                    ui.relatedTextViews = new TextView[count];
                    // Pick a random starting row for the related links
                    int start = new Random().nextInt(count);
                    for (int i = 0; i < count; i++) {
                        int index;
                        // Walks down from start to 0 and then continues upward from start+1, so
                        // each row is used once. For example, with count 4 and start 2 the rows
                        // come out in the order 2, 1, 0, 3.
                        if (start >= i) {
                            index = start - i;
                        } else {
                            index = i;
                        }
                        // Rows with empty link text leave their slot hidden and their
                        // relatedTextViews entry null.
                        if (relatedItems[index][1] != null && !"".equals(relatedItems[index][1])) {
                            ui.relatedTextViews[i] = (TextView) ui.dialogView.findViewById(relatedViewIds[i]);
                            ui.relatedTextViews[i].setText(Html.fromHtml("<u>" + relatedItems[index][1] + "</u>"));
                            ui.relatedTextViews[i].setTag(Integer.valueOf(index));
                            ui.relatedTextViews[i].setVisibility(View.VISIBLE);
                            ui.relatedTextViews[i].setOnClickListener(new ContentUiLinkClickListener(ui));
                        }
                    }
                    ViewFlipper flipper = (ViewFlipper) ui.dialogView.findViewById(R.id.viewFlipper);
                    // Two links flip every 2 s and three every 3 s. Four keep the flipper's
                    // current interval, and a single link does not flip.
                    if (count == 2) {
                        flipper.setFlipInterval(2000);
                    } else if (count == 3) {
                        flipper.setFlipInterval(3000);
                    }
                    if (count > 1) {
                        flipper.startFlipping();
                    }
                } catch (Exception e) {
                }
            }
            // Listeners are attached only after the dialog view is fully built, and the copied
            // content string is passed in, so later changes to selectedContent do not affect this
            // dialog.
            forwardButton.setOnClickListener(new ForwardClickListener(ui, content));
            copyButton.setOnClickListener(new ContentUiCopyClickListener(ui, content, activity));
            favoriteButton.setOnClickListener(new SaveFavoriteListener(ui, activity));
            ui.dialogCloseButton.setOnClickListener(new CancelDialogListener(ui));
            ui.dialog.setContentView(ui.dialogView);
            ui.dialog.show();
        } catch (Exception e) {
            System.out.println("===============e==" + e.getMessage());
        }
    }

    /**
     * Starts a fresh search for a tapped tag. If encoding fails, encodedKeyword keeps its previous
     * value while keyword already holds the new one.
     */
    static void searchByMark(ContentUI ui, String mark) {
        ui.keyword = mark;
        try {
            ui.encodedKeyword = URLEncoder.encode(mark, "UTF-8");
        } catch (Exception e) {
        }
        ui.loadPage(0);
    }

    /**
     * The reverse of showLoading: it hides the status area and shows the list. Exceptions are
     * ignored, so calling it before onCreate has bound the views does nothing.
     */
    static void showList(ContentUI ui) {
        try {
            ui.textLayout.setVisibility(View.GONE);
            ui.centerTextView.setVisibility(View.GONE);
            ui.listLayout.setVisibility(View.VISIBLE);
            ui.listView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    /**
     * Call this after contentList changes so that the ListView redraws. A missing adapter is
     * silently ignored.
     */
    static void refreshList(ContentUI ui) {
        try {
            ui.contentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the progress bar and the status text and hides the list layout, keeping the ListView
     * itself visible inside it.
     */
    static void showLoading(ContentUI ui) {
        try {
            ui.progressBar.setVisibility(View.VISIBLE);
            ui.textLayout.setVisibility(View.VISIBLE);
            ui.centerTextView.setVisibility(View.VISIBLE);
            ui.listLayout.setVisibility(View.GONE);
            ui.listView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(android.os.Bundle paramBundle) {
        super.onCreate(paramBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.contentui);

        activity = this;
        // Registers the activity with the application-wide list held by ApplicationBase.
        ApplicationBase.getInstance().addActivity(this);

        contentHelper = new SmsDatabase();
        // The database and the loader opened here are closed in onDestroy.
        contentHelper.open(activity);

        contentLoader = new MessageStore();
        contentLoader.init(activity);

        listLayout = (LinearLayout) findViewById(R.id.layoutlist);
        textLayout = (LinearLayout) findViewById(R.id.layouttext);

        progressBar = (ProgressBar) findViewById(R.id.ProgressBar02);
        centerTextView = (TextView) findViewById(R.id.centertext);

        listView = (ListView) findViewById(R.id.listcontent);
        // A transparent cache hint lets the background show through while the list scrolls.
        listView.setCacheColorHint(0);

        // Replace the fast-scroll thumb drawable via reflection
        try {
            // Reaches into AbsListView's private fast scroller to swap its thumb drawable. Any
            // failure, such as the field being absent or fast scroll being off, is swallowed and
            // the default thumb stays.
            Field scrollerField = AbsListView.class.getDeclaredField("mFastScroller");
            scrollerField.setAccessible(true);
            Object scroller = scrollerField.get(listView);
            Field thumbField = scrollerField.getType().getDeclaredField("mThumbDrawable");
            thumbField.setAccessible(true);
            thumbField.get(scroller);
            thumbField.set(scroller, this.getResources().getDrawable(R.drawable.listfastdown));
        } catch (Exception localException1) {
        }

        letterTextView = (TextView) findViewById(R.id.lettertext);

        footerView = LayoutInflater.from(this).inflate(R.layout.sms_listbtn, null);
        // The footer is added before setAdapter, as older ListView versions require. It holds the
        // next-page button and its progress bar.
        listView.addFooterView(footerView);
        footerProgressBar = (ProgressBar) footerView.findViewById(R.id.ProgressBardown);
        smsButton = (Button) footerView.findViewById(R.id.sms_button);
        smsButton.setOnClickListener(new ContentUiNextPageClickListener(this));
        // contentList is the adapter's backing list, shared with the handler, which fills it
        // before refreshList is called.
        contentList = new ArrayList();
        contentAdapter = new ContentListAdapter(activity, contentList, columnKeys, columnViewIds);

        listView.setAdapter(contentAdapter);

        if (listView != null) {
            listView.setOnItemClickListener(new ContentUiItemClickListener(this));
            listView.setOnItemLongClickListener(new ContentUiItemLongClickListener(this));
            listView.setOnScrollListener(new ContentUiScrollListener(this));
        }

        callLayout = (LinearLayout) findViewById(R.id.layout_call);
        contactLayout = (LinearLayout) findViewById(R.id.layout_contact);
        chatLayout = (LinearLayout) findViewById(R.id.layout_chat);
        chargeLayout = (LinearLayout) findViewById(R.id.layout_charge);
        moreLayout = (LinearLayout) findViewById(R.id.layout_more);

        callButton = (Button) findViewById(R.id.bottom_call);
        contactButton = (Button) findViewById(R.id.bottom_contact);
        chatButton = (Button) findViewById(R.id.bottom_chat);
        chargeButton = (Button) findViewById(R.id.bottom_charge);
        moreButton = (Button) findViewById(R.id.bottom_more);

        mainTextView = (TextView) findViewById(R.id.text_main);
        mainTextView.setTextColor(0xffeaf301);

        OpenFavoritesListener favoritesListener = new OpenFavoritesListener(this);
        OpenSearchListener searchListener = new OpenSearchListener(this);
        ContentUiMainClickListener mainClickListener = new ContentUiMainClickListener(this);
        ContentUiRandomClickListener randomClickListener = new ContentUiRandomClickListener(this);
        ContentUiMoreSetClickListener moreSetClickListener = new ContentUiMoreSetClickListener(this);

        callButton.setOnClickListener(favoritesListener);

        contactButton.setOnClickListener(searchListener);
        chatButton.setOnClickListener(mainClickListener);
        chargeButton.setOnClickListener(randomClickListener);
        moreButton.setOnClickListener(moreSetClickListener);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing or non-numeric "id" falls back to the first entry of the chosen table.
            int selectedIndex = 0;
            try {
                selectedIndex = Integer.parseInt(bundle.getString("id"));
            } catch (Exception localException2) {
            }
            // With no extras at all, title and encodedKeyword stay as empty strings and the first
            // load searches with an empty mark.
            switch (categoryIndex) {
                case 0:
                    title = festivalTitles[selectedIndex];
                    encodedKeyword = festivalKeys[selectedIndex];
                    break;
                case 1:
                    title = blessingTitles[selectedIndex];
                    encodedKeyword = blessingKeys[selectedIndex];
                    break;
                case 2:
                    title = jokeTitles[selectedIndex];
                    encodedKeyword = jokeKeys[selectedIndex];
                    break;
                case 3:
                    title = loveTitles[selectedIndex];
                    encodedKeyword = loveKeys[selectedIndex];
                    break;
                case 4:
                    title = lifeTitles[selectedIndex];
                    encodedKeyword = lifeKeys[selectedIndex];
                    break;
            }
        }

        letterTextView.setText(title);
        // This value is fixed for the activity's lifetime, so every request sends pagtotal=10 and
        // the same sid.
        pageTotal = 10;
        // The raw key must be copied before the next step encodes encodedKeyword in place.
        keyword = encodedKeyword;

        try {
            encodedKeyword = URLEncoder.encode(encodedKeyword, "UTF-8");
        } catch (Exception localException4) {
        }
        loadPage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        contentHelper.close();
        contentLoader.close();
    }

    /**
     * The back key opens MainUI instead of finishing normally, and super.onKeyDown is skipped for
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppUtil.openActivity(this, MainUI.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
