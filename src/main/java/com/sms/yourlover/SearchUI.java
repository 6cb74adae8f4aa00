/*
 * Keyword search screen for short messages. onCreate opens an SmsDatabase and a MessageStore,
 * builds the result list with a load-more footer, wires the bottom bar and calls initLetters,
 * which asks the database for marks. startSearch resets the view and the shared items list,
 * encodes the keyword and calls loadPage. Page 0 goes to the local store and later pages go to the
 * server; both report to the shared handler with codes 2 and 0, as the marks load does with 1. The
 * static helpers take the activity as an argument and change the views, adapter and fields it
 * holds.
 */
package com.sms.yourlover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.update.net.HttpRequestTask;
import com.update.util.AppUtil;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SearchUI extends Activity {
	boolean ready;
	
    public static String[] keywords= {"祝福","生日","搞笑","幽默","情人节","端午","中秋","国庆","五一","圣诞","愚人","开心","笑话","爱情","表白","求爱"};

    TextView centerText;
    private Button searchButton;
    EditText searchEdit;
    
    ListView listView;
    /**
     * Raw list that the adapter is built over in onCreate, so changes to it show after
     * notifyDataSetChanged; startSearch clears it and page loads add to it.
     */
    ArrayList items;
    String[][] rows;
    ContentListAdapter adapter;
    
    ProgressBar progressBar;
    ProgressBar footerProgress;
    /**
     * pageSize is set to 10 in onCreate and goes out as pagtotal; currentPage is the page last
     * requested and goes out as pags.
     */
    int currentPage,pageSize;
    private View footerView;
        
    ScrollView contentScroll;
    TextView[] tagViews;
    TextView[] suggestionViews;

    LinearLayout searchLayout;
    LinearLayout listLayout;
    LinearLayout textLayout;
    Dialog detailDialog;
    View detailView;
    TextView[] resultViews;
    int loadedCount;
    int lastVisibleIndex;

    private LinearLayout callLayout;
    private LinearLayout contactLayout;
    private LinearLayout chatLayout;
    private LinearLayout chargeLayout;
    private LinearLayout moreLayout;
    
    private Button callButton;
    private Button contactButton;
    private Button chatButton;
    private Button chargeButton;
    private Button moreButton;
    
    private TextView searchText;
    private TextView[] letterViews;
    Activity activity;
    Button footerButton;
    Button closeButton;
    SmsDatabase loader;
    MessageStore searcher;
    
    /**
     * Filled by showDetailDialog from the hidden id, mark and content views of the tapped row.
     */
    String selectedId;
    String selectedContent;
    String selectedMark;
    
    
    public String encodedKeyword="";//utf-8 encode and URLEncoding keyword
    String keyword="";  //keyword of input
    /**
     * Twelve ids, but showSuggestions uses at most the first nine.
     */
    int[] textIds={R.id.lettertext0,R.id.lettertext1,R.id.lettertext2,R.id.lettertext4,R.id.lettertext5,R.id.lettertext6,R.id.lettertext8,R.id.lettertext9,R.id.lettertext10,R.id.lettertext12,R.id.lettertext13,R.id.lettertext14};
    private int[] hotIds;
    HashMap paramMap;
    
    {
    	// initLetters reads exactly 16 entries from this array, so its length must stay 16.
    	hotIds=new int[]{R.id.letterhot0,R.id.letterhot1,R.id.letterhot2,R.id.letterhot3,R.id.letterhot4,R.id.letterhot5,R.id.letterhot6,R.id.letterhot7,R.id.letterhot8,R.id.letterhot9,R.id.letterhot10,R.id.letterhot11,R.id.letterhot12,R.id.letterhot13,R.id.letterhot14,R.id.letterhot15};
    }
    /**
     * Passed to the loader with code 1, the searcher with code 2 and each HttpRequestTask with
     * code 0.
     */
    public Handler handler=new SearchHandler(this);
    
    /**
     * Returns the text before the first separator, trying "|" before ",". For example "a|b,c"
     * gives "a" and "x,y" gives "x". Null, or a string with neither separator, gives an empty
     * string.
     */
    private static String firstSegment(String str){
        String str1 = "";
         if(str!=null)
         {
             String array[];
             if(str.indexOf("|") >= 0)
               {    
                 array= AppUtil.split(str, "|");
                 if(array!=null && array.length>0)
                 {
                     str1=array[0];
                 }
               }
               else if(str.indexOf(",") >= 0)
               {
                   array= AppUtil.split(str, ",");
                   if(array!=null && array.length>0)
                   {
                       str1=array[0];
                   }
                 }
         }
         return str1;
     }
	/**
	 * Each view's tag is its index 0 to 15 in hotIds. The marks request is made after the views
	 * are set up, so results have views to fill.
	 */
	private void initLetters(){
    	letterViews=new TextView[16];
        for(int i=0;i<16;i++)
        {
            letterViews[i]=(TextView)this.findViewById(hotIds[i]);
            letterViews[i].setTag(i);
            letterViews[i].setOnClickListener(new SuggestionTagClickListener(this));
        }
        if(loader!=null){
        	loader.setHandler(handler, 1);
        	loader.loadMarks();
        }
	}
	/**
	 * Page 0 goes to the local store and leaves currentPage at 0. Any other page becomes a server
	 * request.
	 */
	void loadPage(int page){
		currentPage=page;
		if(page==0){
			if(searcher!=null){
				searcher.setHandler(handler, 2);
				searcher.loadMessages(keyword);
			}else{
				// The sid is AppUtil.encodeSid of a fixed prefix plus pageSize, so it changes
				// whenever pageSize does and must stay in step with the pagtotal value sent
				// beside it. Page 0 without a local store asks the server for pags=1, so the next
				// page is 2.
				currentPage=1;
				String param=encodedKeyword+"&pagtotal="+pageSize+"&pags="+1+"&sid="+AppUtil.encodeSid("SID_SALT_PLACEHOLDER"+pageSize);
				new HttpRequestTask(activity,HttpRequestTask.baseUrl+"MarkCont.asp?mark="+param,handler,0,"CONTENT").start();
			}
		}else{
			// For page > 0, pags is the requested page itself; page 3 sends pags=3 with
			// pagtotal=10.
			String param=encodedKeyword+"&pagtotal="+pageSize+"&pags="+currentPage+"&sid="+AppUtil.encodeSid("SID_SALT_PLACEHOLDER"+pageSize);
			new HttpRequestTask(activity,HttpRequestTask.baseUrl+"MarkCont.asp?mark="+param,handler,0,"CONTENT").start();
		}
	}

	// Shows the tapped message in a dialog with its marks and related links
	static void showDetailDialog(SearchUI ui, View view){
		try{
			// Any missing view or failed cast throws, and the outer catch drops the whole dialog
			// silently.
			ui.selectedId=((TextView)view.findViewById(R.id.id)).getText().toString();
			ui.selectedMark=((TextView)view.findViewById(R.id.mark)).getText().toString();
			ui.selectedContent=((TextView)view.findViewById(R.id.tv_content)).getText().toString();
			Activity activity=ui.activity;
			String content=ui.selectedContent;
			ui.detailDialog=new Dialog(activity);
			ui.detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			ui.detailDialog.setCanceledOnTouchOutside(true);
			ui.detailView=LayoutInflater.from(ui).inflate(R.layout.onebutton, null);
			ui.closeButton=(Button)ui.detailView.findViewById(R.id.buttonclose);
			TextView msgText=(TextView)ui.detailView.findViewById(R.id.msgtext);
			msgText.setText(content);
			Button forwardButton=(Button)ui.detailView.findViewById(R.id.btnzhuanfa);
			msgText.setText(content);
			Button copyButton=(Button)ui.detailView.findViewById(R.id.btnfuzhi);
			msgText.setText(content);
			Button favoriteButton=(Button)ui.detailView.findViewById(R.id.btnshoucang);
			msgText.setText(content);
			// Same separator priority as firstSegment. A mark with no separator gives null and
			// falls to the single-view branch.
			String[] marks;
			if(ui.selectedMark.indexOf("|")>=0){
				marks=AppUtil.split(ui.selectedMark, "|");
			}else if(ui.selectedMark.indexOf(",")>=0){
				marks=AppUtil.split(ui.selectedMark, ",");
			}else{
				marks=null;
			}
			// Each of several marks needs its own slot in ShoucangUI.colorMarkIds, so marks past
			// the sixth are not shown. Zero or one mark shows the full mark string in one view.
			if(marks!=null && marks.length>1){
				int length=marks.length;
				if(length>ShoucangUI.colorMarkIds.length){
					length=ShoucangUI.colorMarkIds.length;
				}
				// Sized to the capped length, so each entry below is filled.
				ui.tagViews=new TextView[length];
				for(int i=0;i<length;i++){
					ui.tagViews[i]=(TextView)ui.detailView.findViewById(ShoucangUI.colorMarkIds[i]);
					// Html.fromHtml with <u> underlines the mark so it reads as a link.
					ui.tagViews[i].setText(Html.fromHtml("<u>"+marks[i]+"</u>"));
					ui.tagViews[i].setVisibility(View.VISIBLE);
					ui.tagViews[i].setOnClickListener(new SearchSuggestionClickListener(ui));
				}
			}else{
				// The listener is given this view itself.
				TextView markText=(TextView)ui.detailView.findViewById(R.id.colortextmark);
				markText.setText(Html.fromHtml("<u>"+ui.selectedMark+"</u>"));
				markText.setOnClickListener(new SuggestionSelectListener(ui, markText));
			}
			if(ContentUI.relatedItems!=null){
				try{
					int length=ContentUI.relatedItems.length;
					// At most four links are shown, one per ContentUI.relatedViewIds slot.
					if(length>4){
						length=4;
					}
					ui.resultViews=new TextView[length];
					// This picks the link order. For example, with length 4 and start 2 the
					// indices are 2,1,0,3; with start 0 they are 0,1,2,3. An empty relatedItems makes
					// nextInt throw, and the inner catch then skips only the links.
					int start=new Random().nextInt(length);
					for(int i=0;i<length;i++){
						int index;
						// Counts down from start to 0, then takes the indices above start in
						// order, so each index below length is used exactly once.
						if(start>=i){
							index=start-i;
						}else{
							index=i;
						}
						// A null or empty title leaves slot i hidden and its resultViews entry
						// null. The tag holds the relatedItems index, which may differ from the
						// slot i.
						if(ContentUI.relatedItems[index][1]!=null && !"".equals(ContentUI.relatedItems[index][1])){
							ui.resultViews[i]=(TextView)ui.detailView.findViewById(ContentUI.relatedViewIds[i]);
							ui.resultViews[i].setText(Html.fromHtml("<u>"+ContentUI.relatedItems[index][1]+"</u>"));
							ui.resultViews[i].setTag(index);
							ui.resultViews[i].setVisibility(View.VISIBLE);
							ui.resultViews[i].setOnClickListener(new OpenLinkListener(ui));
						}
					}
					ViewFlipper flipper=(ViewFlipper)ui.detailView.findViewById(R.id.viewFlipper);
					// Two links flip every 2000 ms and three every 3000 ms. Four keep the
					// flipper's own interval, and one link does not flip.
					if(length==2){
						flipper.setFlipInterval(2000);
					}else if(length==3){
						flipper.setFlipInterval(3000);
					}
					if(length>1){
						flipper.startFlipping();
					}
				}catch(Exception e){
				}
			}
			// The forward and copy listeners are given the message text read above.
			forwardButton.setOnClickListener(new ForwardClickListener(ui, content));
			copyButton.setOnClickListener(new CopyTextListener(ui, content, activity));
			favoriteButton.setOnClickListener(new SaveSearchFavoriteListener(ui, activity));
			ui.closeButton.setOnClickListener(new CancelSearchDialogListener(ui));
			ui.detailDialog.setContentView(ui.detailView);
			ui.detailDialog.show();
		}catch(Exception e){
		}
	}

	/**
	 * A null or empty keyword does nothing, so old results and view state stay.
	 */
	static void startSearch(SearchUI ui, String keyword, int page){
		if(keyword!=null && !keyword.equals("")){
			((InputMethodManager)ui.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(ui.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			ui.progressBar.setVisibility(View.VISIBLE);
			ui.textLayout.setVisibility(View.VISIBLE);
			ui.centerText.setVisibility(View.VISIBLE);
			ui.listLayout.setVisibility(View.GONE);
			ui.contentScroll.setVisibility(View.GONE);
			ui.centerText.setText("稍等一会,努力获取短语中...");
			ui.keyword=keyword;
			// A new search replaces the old results; only page loads append.
			ui.items.clear();
			try{
				// UTF-8 is always supported in Java, so the catch is not expected to run. For
				// example, "生日" becomes "%E7%94%9F%E6%97%A5".
				ui.encodedKeyword=URLEncoder.encode(keyword, "UTF-8");
			}catch(Exception e){
			}
			ui.loadPage(page);
		}
	}

	/**
	 * Shows at most nine marks. The array is sized to all marks, so slots past index 8 stay null.
	 * Tag and text both hold the first segment of each mark.
	 */
	static void showSuggestions(SearchUI ui, String[] marks){
		if(marks!=null && marks.length>0){
			int length=marks.length;
			ui.suggestionViews=new TextView[length];
			for(int i=0;i<length && i<9;i++){
				ui.suggestionViews[i]=(TextView)ui.findViewById(ui.textIds[i]);
				ui.suggestionViews[i].setTag(firstSegment(marks[i]));
				ui.suggestionViews[i].setText(firstSegment(marks[i]));
				ui.suggestionViews[i].setVisibility(View.VISIBLE);
				ui.suggestionViews[i].setOnClickListener(new TagClickListener(ui));
			}
		}
	}

	/**
	 * Thin static entry to loadPage, taking the activity as an argument.
	 */
	static void requestPage(SearchUI ui, int page){
		ui.loadPage(page);
	}

	/**
	 * Swaps the placeholder text for the list and sets the list background. Failures are printed,
	 * not thrown.
	 */
	static void showResultList(SearchUI ui){
		try{
			ui.textLayout.setVisibility(View.GONE);
			ui.centerText.setVisibility(View.GONE);
			ui.listLayout.setVisibility(View.VISIBLE);
			ui.listView.setVisibility(View.VISIBLE);
			ui.searchLayout.setBackgroundResource(R.drawable.bglist9);
		}catch(Exception e){
			System.out.println("+++++++++++++++++++165++++++++++++++++eee="+e.getMessage());
		}
	}

	/**
	 * Needed after items changes, since the adapter holds the same list; failures are swallowed.
	 */
	static void refreshList(SearchUI ui){
		try{
			ui.adapter.notifyDataSetChanged();
		}catch(Exception e){
		}
	}

	/**
	 * Hides the list container but leaves the ListView inside it marked visible.
	 */
	static void showLoadingState(SearchUI ui){
		try{
			ui.textLayout.setVisibility(View.VISIBLE);
			ui.centerText.setVisibility(View.VISIBLE);
			ui.progressBar.setVisibility(View.VISIBLE);
			ui.listLayout.setVisibility(View.GONE);
			ui.listView.setVisibility(View.VISIBLE);
		}catch(Exception e){
			System.out.println("+++++++++++++++++++165++++++++++++++++eee="+e.getMessage());
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) 
    { 
        super.onCreate(savedInstanceState); 
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.search);
		activity=this;
		ApplicationBase.getInstance().addActivity(this);
		
    	// Both stores must exist before initLetters and any loadPage call, since those use them.
    	loader=new SmsDatabase();
		loader.open(activity);
		searcher=new MessageStore();
		searcher.init(activity);
		
		searchLayout=(LinearLayout)findViewById(R.id.layoutsearch);
		listLayout=(LinearLayout)findViewById(R.id.layoutlist);
		textLayout=(LinearLayout)findViewById(R.id.layouttext);
		
		centerText=(TextView)findViewById(R.id.centertext);
		listView=(ListView)findViewById(R.id.listcontent);
        // A zero cache colour hint is transparent, so the list background shows through while
        // scrolling.
        listView.setCacheColorHint(0);
        try
        {
        	// Uses reflection on the private fast-scroll fields to swap the thumb drawable. If
        	// either field is absent or not accessible, the catch leaves the default thumb.
        	Field field = AbsListView.class.getDeclaredField("mFastScroller"); //mFastScroller在AbsListView中
        	field.setAccessible(true);
        	Object obj = field.get(listView);
        	field = field.getType().getDeclaredField("mThumbDrawable");//mThumbDrawable在FastScroller中
        	field.setAccessible(true);
        	field.get(obj);
        	field.set(obj, this.getResources().getDrawable(R.drawable.listfastdown));  //核心语句，对mThumbDrawable进行更换 
        }
        catch (Exception e)
        {
        }

        contentScroll=(ScrollView)findViewById(R.id.layoutscroolview);
        progressBar=(ProgressBar)findViewById(R.id.ProgressBar02);
        searchEdit=(EditText)findViewById(R.id.searshedit);
        searchButton=(Button)findViewById(R.id.searsh_button);
        searchButton.setOnClickListener(new SearchButtonListener(this));
        
        // The footer is added before setAdapter, which older Android versions of ListView require.
        footerView=LayoutInflater.from(this).inflate(R.layout.sms_listbtn, null);
        listView.addFooterView(footerView);
        footerProgress=(ProgressBar)footerView.findViewById(R.id.ProgressBardown);
        footerButton=(Button)footerView.findViewById(R.id.sms_button);
        footerButton.setFocusable(false);
        footerButton.setOnClickListener(new LoadMoreListener(this));
        
    	items=new ArrayList();
        // The adapter binds each row's values using ContentUI's column keys and view ids.
        adapter=new ContentListAdapter(activity,items,ContentUI.columnKeys,ContentUI.columnViewIds);
        listView.setAdapter(adapter);
        if(listView!=null){
            listView.setOnItemClickListener(new SearchItemClickListener(this));
            listView.setOnItemLongClickListener(new SearchItemLongClickListener(this));
            listView.setOnScrollListener(new ScrollLoadListener(this));
        }
        //buttom bar
        callLayout= (LinearLayout) findViewById(R.id.layout_call);
        contactLayout= (LinearLayout) findViewById(R.id.layout_contact);
        chatLayout      =(LinearLayout) findViewById(R.id.layout_chat);
        chargeLayout=(LinearLayout) findViewById(R.id.layout_charge);
        moreLayout=(LinearLayout)findViewById(R.id.layout_more);
        
        callButton=(Button) findViewById(R.id.bottom_call);
        contactButton=(Button) findViewById(R.id.bottom_contact);
        chatButton=(Button) findViewById(R.id.bottom_chat);
        chargeButton=(Button) findViewById(R.id.bottom_charge);
        moreButton=(Button) findViewById(R.id.bottom_more);
        
        searchText=(TextView)findViewById(R.id.text_search);
        // 0xffeaf301 is an opaque ARGB colour for the search tab label.
        searchText.setTextColor(0xffeaf301);
        
        callButton.setOnClickListener(new OpenFavoritesFromSearchListener(this));
        contactButton.setOnClickListener(new NoOpSearchClickListener(this));
        
        chatButton.setOnClickListener(new OpenMainFromSearchListener(this));
        
        chargeButton.setOnClickListener( new StartRandomUiFromSearchListener(this));
        moreButton.setOnClickListener(   new StartMoreSetFromSearchListener(this));
        // Set before any search can start, since searches come from clicks after onCreate returns.
        pageSize=10;
		
    	initLetters();
    }
    /**
     * Closes the two stores opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        loader.close();
        searcher.close();
    }
    /**
     * Back opens MainUI and returns false without calling super, so the default back handling is
     * skipped here. Other keys go to super.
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
