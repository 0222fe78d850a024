/*
 * ArrayAdapter that shows LevelItem and QuestionItem rows with one row layout, reusing row views
 * through a view holder kept as each view's tag. getView inflates a row or reuses a recycled one,
 * then has its holder bind the item at that position. Question rows show accept, decline or play
 * buttons, and the holder forwards their clicks to the listener set through setItemListener. The
 * holder can also replace or remove its item in the shared items list.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.velviren.app.android.quizcore.QuizApplication;
import pl.velviren.app.android.quizcore.R;

public class QuestionListAdapter<T> extends ArrayAdapter<T> {
	
	/**
	 * The same list that was passed to the superclass constructor. getView, getItem and the
	 * holder's update and remove calls all use it.
	 */
	private List<T> items;
	private LayoutInflater inflater;
    /**
     * Set through setItemListener and may stay null. Clicks are dropped until it is set.
     */
    private QuestionActionListener itemListener;
	
	
    /**
     * Caches one row's child views and remembers which item and position the row last showed, so
     * button clicks and updates act on that entry.
     */
    public class QuestionViewHolder implements View.OnClickListener {
        private CircleImageView image;
        private TextView titleView;
        private TextView subtitleView;
        private TextView infoView;
        private Button acceptButton;
        private Button declineButton;
        private Button playButton;
        private LinearLayout buttonContainer;
        
        private T item;
        /**
         * The index from the latest bind. updateItem and removeItem use it, so it is only correct
         * while the list has not shifted since that bind.
         */
        private int position;
        
        public QuestionViewHolder(View view) {
            image = (CircleImageView) view.findViewById(R.id.imageview);
            titleView = (TextView) view.findViewById(R.id.heading);
            subtitleView = (TextView) view.findViewById(R.id.summary);
            infoView = (TextView) view.findViewById(R.id.footer);
            acceptButton = (Button) view.findViewById(R.id.button1);
            declineButton = (Button) view.findViewById(R.id.button2);
            playButton = (Button) view.findViewById(R.id.button3);
            buttonContainer = (LinearLayout) view.findViewById(R.id.button_container);

            // Stores the holder as the view's tag so that getView can get it back when the row is
            // recycled.
            view.setTag(this);
        }

        /**
         * Fills the row according to the item's type. A null item, or an item that is neither
         * type, leaves the row's old content in place. Any error during binding, such as a failed
         * image load call, is logged rather than thrown.
         */
        public void bind(T item, int position) {
        	try {
	            this.item = item;
	            this.position = position;
	            
	            if (item != null) {
	            	if (item instanceof LevelItem) {
	            		LevelItem levelItem = (LevelItem) item;
						Picasso.with(QuizApplication.getInstance()).load(levelItem.getProfile()
								.getAvatarUrl()).into(image);
						titleView.setText(levelItem.getProfile().getName());
						// Level rows hide the whole button container, which also hides the buttons
						// left visible by a recycled question row.
						buttonContainer.setVisibility(View.GONE);
						subtitleView.setText(levelItem.getProfile().getDetails());
			            infoView.setText(levelItem.getSummary());
	            	}
	            	else if (item instanceof QuestionItem) {
	            		QuestionItem questionItem = (QuestionItem) item;
	            		Picasso.with(QuizApplication.getInstance()).load(questionItem.getProfile()
	            				.getAvatarUrl()).into(image);
	            		titleView.setText(questionItem.getProfile().getName());
	            		
	            		subtitleView.setText(questionItem.getProfile().getDetails());
	                    infoView.setText(questionItem.getSummary());

	                    // Status 1 and 2 are the only ones a challenge has (QuestionItem.getStatus).
	                    buttonContainer.setVisibility(View.VISIBLE);
	                    
	                    // status 1 shows accept and decline, status 2 only play
	                    if (questionItem.getStatus().intValue() == 1) {
	                        acceptButton.setVisibility(View.VISIBLE);
	                        declineButton.setVisibility(View.VISIBLE);
	                        playButton.setVisibility(View.GONE);
	            		} else if (questionItem.getStatus().intValue() == 2) {
	                        acceptButton.setVisibility(View.GONE);
	                        declineButton.setVisibility(View.GONE);
	                        playButton.setVisibility(View.VISIBLE);
	            		}

	                    // The holder is the listener for all three buttons, and onClick tells them
	                    // apart by view id.
	                    acceptButton.setOnClickListener(this);
	                    declineButton.setOnClickListener(this);
	                    playButton.setOnClickListener(this);
	            	}
	            	
	            }
        	} catch (Throwable e) {
        		ErrorLogger.log(e);
        	}
        }

        @Override
        public void onClick(View v) {
            // The item is cast to QuestionItem, so these clicks assume the row holds a question.
            // Accept and decline also pass the holder, so the listener can call updateItem or
            // removeItem.
            if (v.getId() == R.id.button1) {
                if (itemListener != null) {
					itemListener.onAcceptClick((QuestionItem) item, this);
                }

            } else if (v.getId() == R.id.button2) {
                if (itemListener != null) {
					itemListener.onDeclineClick((QuestionItem) item, this);
                }

            } else if (v.getId() == R.id.button3) {
                if (itemListener != null) {
					itemListener.onPlayClick((QuestionItem) item);
                }
            }

        }

        /**
         * Replaces the entry at this row's position, then rebinds so the row shows the new data at
         * once. A null argument changes nothing.
         */
        public void updateItem(T question) {
            if (question != null) {
                items.set(position, question);

                item = question;

                bind(question, position);
            }
        }
        
        
        /**
         * Removes this row's entry from the shared list. notifyDataSetChanged then makes the list
         * view redraw, so the remaining rows are rebound to their new positions.
         */
        public void removeItem() {
        	items.remove(position);
        	notifyDataSetChanged();
        }

    }

    public QuestionListAdapter(Activity context, List<T> objects) {
        super(context, 0, objects);
        
        this.items = objects;
        this.inflater = LayoutInflater.from(context);

    }
    
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        
        if (convertView == null) {
            // Inflated with a null parent, so the new row is not attached to the list view here.
            convertView = inflater.inflate(R.layout.learn_item,
                    null);
            holder = new QuestionViewHolder(convertView);
        } else {
            // A recycled view already carries the holder that its constructor set as its tag.
            holder = (QuestionViewHolder) convertView.getTag();
        }

        holder.bind(items.get(position), position);

        return convertView;
    }

    
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public void setItemListener(QuestionActionListener itemListener) {
        this.itemListener = itemListener;
    }

}
