/*
 * Supplies one main-menu row per game stage, pairing fixed title, image and score arrays with star
 * counts from GameConfig.stages. buildItems snapshots the rows once in the constructor. getView
 * reuses inflated rows through a ViewHolder tag and rereads score and stars from GameConfig on
 * each bind. Those two stay current, while title and image come from the snapshot.
 */
package mobi.brironor.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.brironor.board.GameConfig;
import mobi.brironor.stnb10.R;
import mobi.brironor.tool.view.ViewHolder;

public final class MainMenuAdapter extends BaseAdapter{     

    private LayoutInflater inflater;
    
    /**
     * One map per stage with keys "title", "image", "score" and "starNum"; its size is the row
     * count.
     */
    private List<? extends Map<String, ?>> items;    
     
    /**
     * Indexed by stage number, so these three arrays need at least GameConfig.stages.length
     * entries or buildItems throws.
     */
    private String[] titles = new String[]{"", "", ""};
  
    private Integer[] images = new Integer[]{R.drawable.beauty1, R.drawable.beauty2,
            R.drawable.beauty3};
   
    private String[] scores = new String[]{"100", "200",
            "300"};

    private Context context;
    
    private boolean[] selected;

    public MainMenuAdapter(Context context){
    	this.context = context;
        this.items = buildItems();
        this.inflater = LayoutInflater.from(context);
        // Must follow buildItems, since getCount reads items.
        this.selected = new boolean[getCount()];
    }

    private List<? extends Map<String, ?>> buildItems(){
        List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
              
        for (int i = 0; i < GameConfig.stages.length; i++){
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("title", titles[i]);
            item.put("image", images[i]);     
            item.put("score", scores[i]);
            // Example: a stage with 5 of 9 stars gives "5/9"; getView rebuilds this text from
            // GameConfig rather than reading it here.
            item.put("starNum", ""+GameConfig.stages[i].getStarNum() + "/" + GameConfig.stages[i].getStarCount());
            items.add(item);
        }
        
        return items;
    }

    @Override
    public final int getCount(){
        return items.size();
    }

    @Override
    public final Object getItem(int position){
        // Always null, so callers work from the position rather than an item object.
        return null;        
    }

    @Override
    public final long getItemId(int position){
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent){        
        ViewHolder holder = null;        
        // A new row is inflated and its five child views cached in a holder; recycled rows get
        // that holder back from the tag.
        if (convertView == null){
            holder = new ViewHolder();       
            convertView = inflater.inflate(R.layout.main_menu_item, null);            
            holder.setTitleText((TextView) convertView.findViewById(R.id.titleItem));            
            holder.setThumbImage((ImageView) convertView.findViewById(R.id.imageItem));            
            holder.setScoreText((TextView) convertView.findViewById(R.id.main_score));
            holder.setBadgeImage((ImageView) convertView.findViewById(R.id.main_grade));
            holder.setStarText((TextView) convertView.findViewById(R.id.main_star_tx));
            
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        holder.getTitleText().setText((String) items.get(position).get("title"));           
        holder.getThumbImage().setBackgroundResource((Integer) items.get(position).get("image"));                        
        // The score is read live from the stage, not from the "score" entry built above.
        holder.getScoreText().setText(String.valueOf(GameConfig.stages[position].getScore()));        
        holder.getBadgeImage().setImageResource(R.drawable.star);            
        holder.getStarText().setText(GameConfig.stages[position].getStarNum() + "/" + GameConfig.stages[position].getStarCount());
        
        return convertView;
    }


}
