/*
 * Row holder for one SimpleOption. bind picks the row background from the position fixed at
 * construction, shows the option's desc text and makes the whole row run the option's action on
 * click.
 */
package app.nft.attribute;

import android.view.View;
import android.widget.TextView;

import org.meltanor.walletv3.R;

import app.ui.BaseViewHolder;
import app.nft.attribute.CancelListNftDialog.Options.SimpleOption;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class OptionViewHolder extends BaseViewHolder<SimpleOption> {
	public final View contentView;

	/**
	 * Set once in the constructor. Position 0 gets btn_item_white_top_round, while 1 or any other
	 * value gets btn_item_white.
	 */
	public final int position;
	public final TextView getTvOption() {
		Object value = this.tvOptionLazy.getValue();
		d.b0.c.l.d(value, "<get-tvOption>(...)");
		return (TextView) value;
	}
	public final Lazy tvOptionLazy;

	@Override
	public void bind(SimpleOption item, View view) {
		d.b0.c.l.e(item, "item");
		d.b0.c.l.e(view, "view");

		TextView tvOption;
		int bgRes;
		if (this.position == 0) {
			tvOption = this.getTvOption();
			bgRes = R.drawable.btn_item_white_top_round;
		} else {
			tvOption = this.getTvOption();
			bgRes = R.drawable.btn_item_white;
		}

		tvOption.setBackgroundResource(bgRes);
		this.getTvOption().setText(item.getDesc());
		// The listener goes on the row view passed to bind, so a click anywhere on the row runs
		// the option.
		view.setOnClickListener(new ItemClickListener(item));
	}

	public OptionViewHolder(View view, int position) {
		super(view);

		this.contentView = view;
		this.position = position;
		// The option text view is looked up on first access.
		this.tvOptionLazy = r.g.a.k.O2(
				new Function0() {
					@Override
					public Object invoke() {
						return (TextView) view.findViewById(R.id.tv_content);
					}
				}
		);
	}

}
