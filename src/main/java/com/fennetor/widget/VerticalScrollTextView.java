/*
 * Draws a list of sentences as a vertical column with the current sentence near the middle, and
 * advances that sentence on a background thread. ScrollTask passes each index to selectSentence,
 * which stores it in sentenceIndex, then posts invalidateTask through handler so onDraw repaints
 * on the handler's thread. onSizeChanged sets textX, centerY and viewHeight, so layout must happen
 * before drawing places lines sensibly. Scrolling starts only once startScrolling is called; after
 * that, detaching interrupts it and attaching restarts it.
 */
package com.fennetor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.common.UserManager;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView {
	public int sentenceIndex = 0;// 从第几句开始显示

	public List<String> sentences = new ArrayList<String>();

	public float textX;// 绘制起始x坐标
	public float centerY;// 当前句子基准线y坐标
	public int viewHeight;// 显示区的高度
	/**
	 * Created during construction, so its posts run on the looper of the thread that built the
	 * view.
	 */
	public Handler handler = new Handler();
	public Paint paint;

	private Thread scrollThread;

	public void startScrolling() {
		if (scrollThread != null)
			scrollThread.interrupt();
		// Interrupting wakes the old thread from its sleep and ends its loop; the new ScrollTask
		// starts again from index 0.
		scrollThread = new Thread(new ScrollTask());
		scrollThread.start();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The null check means attaching alone never starts scrolling; it resumes only after
		// startScrolling has run once.
		if (scrollThread != null)
			startScrolling();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (scrollThread != null)
			scrollThread.interrupt();
	}

	public VerticalScrollTextView(Context context) {
		super(context);
		initPaint();
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	/**
	 * 初始化画笔
	 */
	public final void initPaint() {
		setFocusable(true);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(UserManager.dpToPixels(14.0F));
		paint.setColor(Color.parseColor("#666666"));
		paint.setTypeface(Typeface.SERIF);
	}

	/**
	 * 选定句子,显示其后面的句子
	 */
	public long selectSentence(int index) {
		// Returns the index itself, which ScrollTask adds to its pause; for -1, sentenceIndex is
		// left unchanged.
		long flag;

		flag = index;
		if (index == -1) {
			flag = -1;
		} else {
			sentenceIndex = index;
		}

		return flag;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(0x0efeffff);// 背景颜色

		Paint p = paint;

		p.setTextAlign(Paint.Align.LEFT);
		
		if (sentenceIndex == -1)
			return;
		
		if (sentences == null || sentences.isEmpty() || sentenceIndex >= sentences.size())
			return;

		// The current sentence sits 15 px below centerY, while its neighbours are spaced 100 px
		// from centerY. Example: h = 200 and a glyph 10 px tall give centerY 95, the current line
		// at 110, no line above (95 - 100 < 0) and one line below at 195.
		canvas.drawText(sentences.get(sentenceIndex), textX, (centerY + 15), p);

		float y = centerY;// 上面的句子

		// 绘制上面的文字
		for (int i = sentenceIndex - 1; i >= 0; i--) {
			y -= 100;
			if (y < 0)
				break;
			canvas.drawText(sentences.get(i), textX, y, p);
		}
		// 绘制下面的文字
		y = centerY;
		for (int i = sentenceIndex + 1; i < sentences.size(); i++) {
			y += 100;
			if (y > viewHeight)
				break;
			canvas.drawText(sentences.get(i), textX, y, p);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		textX = 4;
		viewHeight = h;
		Paint p = new Paint();
		Rect r = new Rect();

		// Measured with a new default Paint, not the configured paint, so the glyph height follows
		// the default text size.
		p.getTextBounds("豆", 0, 1, r);
		centerY = (float) (0.5 * h - 0.5 * r.height());
	}

	public void setList(List<String> list) {
		sentences.clear();
		sentences.addAll(list);
	}

	/**
	 * 重绘任务
	 */
	public Runnable invalidateTask = new Runnable() {
		@Override
		public void run() {
			invalidate();
		}
	};

	/**
	 * 滚动任务
	 */
	public class ScrollTask implements Runnable {
		public long delay = 2000;
		public int index = 0;

		@Override
		public void run() {
			while (true) {
				// The loop ends when selectSentence returns -1, after posting one last redraw, or
				// when the thread is interrupted.
				long result = selectSentence(index);
				// The pause grows with the index: index 3 sleeps 2003 ms.
				long pause = delay + result;
				handler.post(invalidateTask);
				if (result == -1)
					break;
				try {
					Thread.sleep(pause);
					index++;
					// With an empty list this keeps index at 0, and onDraw then draws nothing.
					if (index >= getList().size()) {
						index = 0;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}

	public List<String> getList() {
		return sentences;
	}

	public String getCurrentText() {
		if (sentences == null || sentenceIndex < 0 || sentenceIndex >= sentences.size())
			return "";
		return sentences.get(sentenceIndex);
	}

	public int getSentenceIndex() {
		return sentenceIndex;
	}
}
