/*
 * Lays out one chapter's levels as pages of up to 21 cells, 3 rows of 7, each page one adapter
 * item built into a TableLayout. The constructor starts ad loading, snapshots the chapter's cells
 * and reads display metrics. getView builds level views through ItemViewFactory, attaches
 * SubMenuClickListener to cells in state 1, and refills GameConfig.sprites with a grid slot per
 * built cell. onReady and refresh call requestPoints, and onResult with 0 spends points and opens
 * GameActivity.
 */
package mobi.brironor.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.fentalix.ads.AdManager;
import com.fentalix.ads.MenuCallback;
import com.fentalix.ads.MenuListener;
import com.fentalix.ads.PointsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.brironor.board.Cell;
import mobi.brironor.board.GameConfig;
import mobi.brironor.board.Sprite;
import mobi.brironor.stnb10.GameActivity;
import mobi.brironor.stnb10.R;
import mobi.brironor.tool.view.ViewHolderStub;
import mobi.brironor.view.ItemViewFactory;

public final class SubMenuAdapter extends BaseAdapter implements MenuCallback, MenuListener {     

    private LayoutInflater inflater;
    
    private List<? extends Map<String, ?>> items;
    
    private boolean[] selected;

    private Integer[] levelIds = new Integer[]{1, 2, 3, 4};   
   
    private Integer[] levelPrices = new Integer[]{100, 100, 100, 100};    
    
    private Integer[] levelStarts =  new Integer[]{1, 1, 1, 1};
    
    private Boolean[] levelLocks =  new Boolean[]{true, true, false, false};
    
    /**
     * Recomputed for each page in getView; 3 is the per-page row limit.
     */
    private int rowCount = 3;
    
    private int columnCount = 7;
    
    /**
     * Cells per row, used in every index calculation alongside columnCount; both are 7.
     */
    private int rowSize = 7;
    
    private int pageSize = 1000;

    
    private Context context;
    
    private int chapter;
    
    AdManager menuHelper ;
 
    private int cellWidth;

    
    private int cellHeight;
    
    private DisplayMetrics metrics;
    
    public SubMenuAdapter(Context context, int chapter){
    	this.context = context;
    	 // The adapter passes itself as callback, so onReady and onResult are delivered to this
    	 // object.
    	 menuHelper = new AdManager(this.context, this);       

         menuHelper. startAdLoading();
         
        this.chapter = chapter;
        this.items = buildItems();
        this.inflater = LayoutInflater.from(context);
        // Must come after buildItems, because getCount reads items.
        this.selected = new boolean[getCount()];
        this.metrics = new DisplayMetrics();
        
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);    
    }

    private List<? extends Map<String, ?>> buildItems(){
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
        
        // Requires chapter to be a valid index into GameConfig.stages.
        Cell[] cells = GameConfig.stages[chapter].getCells();
        
        for (int i = 0; i < cells.length; i++){
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("id", cells[i].getNumber());
            item.put("start", cells[i].getStars());     
            item.put("lock", cells[i].getState());
            items.add(item);
        }
        
        return items;
    }
       
	@Override
	public final void onReady() {   
	   
	   menuHelper.requestPoints();
	}
    
	@Override
	public final void onResult(int result){
		// 0 means success: points are spent and GameActivity replaces this activity; any other
		// value shows the no-right prompt.
		if(result ==0){
			menuHelper.spendPoints();
			Intent intent = new Intent();
			
			intent.setClass(context, GameActivity.class);
			
			context.startActivity(intent);
			
			((Activity) context).finish();
		} else{
			menuHelper.showPrompt(PointsResult.ENoUseRight,"main_submenu_use_right");
		}
	}
	
    public final void refresh(){   

    	menuHelper.requestPoints();        
    }  
    
    @Override
    public final int getCount(){
        // Example: 20 cells give 20/21+1 = 1 page, and 21 cells give 2, the second with no cells;
        // 0 cells still give 1.
        return items.size() / 21 + 1;
    }

    @Override
    public final Object getItem(int position){
        return null;
    }

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){    
       // Views are built only here; a recycled convertView is returned unchanged, with the levels
       // it was first built with.
       if(convertView == null){       
    	    ViewHolderStub holder = new ViewHolderStub();
      convertView = inflater.inflate(R.layout.submenu_item, null);  

      TableLayout layout = (TableLayout)convertView.findViewById(R.id.submenu_layout);

		TableRow.LayoutParams params = new TableRow.LayoutParams(
				TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
	
		int spriteIndex = 0;
		
		int itemCounter = 0;
		
		ItemViewFactory itemViewFactory = new ItemViewFactory(context);
		
        // 每页最多 21 个关卡
        Cell[] cells = GameConfig.stages[chapter].getCells();
        // Rows needed for the cells from this page onward, rounded up and capped at 3. Example: 30
        // cells on page 1 leave 9, so 9/7 = 1 plus 1 for the remainder gives 2 rows.
        rowCount = (cells.length - (position * 21)) / (rowSize );
        
        if((cells.length - (position * 21)) % (rowSize ) != 0){
        	rowCount++;
        }
        
        if(rowCount > 3){
        	rowCount = 3;
        }
        
        columnCount = 7;
        
        // Replaced each time a page is built; it is sized to the full grid even when the last row
        // is short.
        GameConfig.sprites = new Sprite[rowCount * columnCount];
		
		boolean isEnd = false;
		
		for (int j = 0;j < rowCount;j++){
			TableRow row = new TableRow(context);
		
			row.setId(j);
	
			for (int i = 0;i < columnCount;i++){
				
				itemCounter++;
				
				// itemCounter runs across the rows of this page. With 9 cells left, it stops at
				// the third cell of row 1, and isEnd ends the outer loop too.
				if(itemCounter > cells.length - (position * 21)){
					isEnd = true;
					break;
				}
	
				// The cell index is the page offset plus a row-major position, e.g. page 1, row 1,
				// column 2 gives 21+7+2 = 30. The number passed is the 1-based position within the
				// page.
				View itemView = itemViewFactory.createItemView(cells[position * 21 + rowSize * j + i].getState(),  rowSize * j + i + 1, cells[position * 21 + rowSize * j + i].getStars(), position);
				
				itemView.setId(rowSize * j + i);
			   
				// One params object is shared by every view on the page; margins fall back to 10
				// when cellMargin is not positive.
				params.setMargins(GameConfig.cellMargin, GameConfig.cellMargin, GameConfig.cellMargin, GameConfig.cellMargin);
	            if(GameConfig.cellMargin <= 0){
	            	params.setMargins(10, 10, 10, 10);
	            }
	            
			    // Height is set to 50 when cellWidth is not positive, and the minimum width below
			    // is set to 70 when cellHeight is not positive.
			    params.height= GameConfig.cellHeight;
	            
	            if(GameConfig.cellWidth <= 0){
	            	params.height = 50;
	            }
			    
	            itemView.setLayoutParams(params);
	            
	            itemView.setMinimumWidth(GameConfig.cellWidth);
	            
	            if(GameConfig.cellHeight <= 0){
	            	itemView.setMinimumWidth(70);
	            }
	            
        	// Replaces the earlier id with the level's 1-based number across pages, which
        	// SubMenuClickListener stores as GameConfig.levelIndex.
        	itemView.setId(position * 21 + rowSize * j + i + 1);
				
				if(cells[position * 21 + rowSize * j + i].getState() == 1){
					//绑定点击激活事件
					itemView.setOnClickListener(new SubMenuClickListener(this));   	            	
				         	            
				}
	            
				row.addView(itemView);
	
				Sprite sprite = new Sprite();
				
				// Sprites use page-local row-major indexes, which equal spriteIndex because cells
				// are filled in order.
				sprite.setViewId(j * rowSize + i);
				
				sprite.setHomeIndex(j * rowSize + i);
				
				//行
				sprite.setRow(j);
				
				//列
				sprite.setColumn(i);
				
				// cellWidth and cellHeight are never assigned in this class, so these sizes and
				// positions are 0.
				sprite.setWidth(cellWidth);
				
				sprite.setHeight(cellHeight);
				
				sprite.setX(i * cellWidth);
				
				sprite.setY(j * cellHeight);
				
				GameConfig.sprites[spriteIndex] = sprite;
				spriteIndex++;
			}
			
			layout.addView(row);
					
			if(isEnd){
				break;
			}
		}
          
           convertView.setTag(holder);
       }
       
       return convertView;
    }

}
