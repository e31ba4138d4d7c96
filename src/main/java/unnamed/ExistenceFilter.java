/*
 * A multi-purpose holder built from an int type tag, an untyped value and an int position. Each
 * method casts value to the kind it expects and reads position as a count, index, capacity, state
 * or code. Constructors choose the value: a long array, a byte buffer for variable-length reads, a
 * PriorityQueue, a TextView, dialog parameters, or any caller-supplied object. toString switches
 * on type. Methods that fill value (addLong, appendString, readVarLong) advance position as they
 * go, so a method only works on an instance whose value has the matching kind, and any other kind
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.util.JsonWriter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import android.widget.ListView;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzafr;
import com.google.android.gms.internal.ads.zzawz;
import com.google.android.gms.internal.ads.zzaxd;
import com.google.android.gms.internal.ads.zzeko;
import com.google.android.gms.internal.ads.zzekq;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfkn;
import com.google.android.gms.internal.ads.zzflt;
import com.google.android.gms.internal.ads.zzfqq;
import com.google.android.gms.internal.ads.zzfse;
import com.google.android.gms.internal.ads.zzfsm;
import com.google.android.gms.internal.ads.zzfzl;
import com.google.android.gms.internal.ads.zzfzm;
import com.google.android.gms.internal.ads.zzhcc;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.internal.play_billing.zzr;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.android.billingclient.api.BillingClientImpl;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.firebase.firestore.remote.BloomFilter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import it.selvitia.midi.play.FxEqualizer;
import it.selvitia.util.controls.SliderControl$ChangeSource;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.PriorityQueue;

public class ExistenceFilter implements zzr, ViewPredicate, SliderValueListener, ViewControl, zzhcc, Continuation, JsonWritable, AsyncCallable {

    /**
     * Tag set by each constructor. toString reads 4 and 6, and the byte constructor uses 10 and 12
     * to pick its read buffer.
     */
    public int type;
    public Object value;
    /**
     * Ordering used by the capacity constructor's queue, which decides which element peek and poll
     * in keepSmallest return.
     */
    public static final SortComparator COMPARATOR = new SortComparator(23);
    /**
     * Its meaning depends on the use: a filled length for addLong and appendString, a size limit
     * for keepSmallest, an equalizer band index, a bottom sheet state, a theme id, or the running
     * total of bytes read by readVarLong.
     */
    public int position;

    /**
     * Type 10 gets an 8-byte ParsableByteArray and type 12 an 8-byte zzeu. Eight bytes holds a
     * first byte plus the at most seven extra bytes a varint read can ask for. Any other type gets
     * a 32-slot long array, and position starts at 0.
     */
    public ExistenceFilter(byte b,int i){
        this.type=i;
        switch (i){
            case 10:value=new ParsableByteArray(8);
                break;
            case 12:value=new zzeu(8);
                break;
            default:value=new long[32];
                break;
        }
    }

    @Override
    public void setVisibility2(int visibility) {
        TextView free = ((TextView) this.value);

        free.setVisibility(visibility);
    }
    @Override
    public void onSliderValue(int sliderValue)
    {
        FxControlBinder fxControlBinder=(FxControlBinder)value;

        // The current gains are copied, not changed in place. Only the band at position is
        // replaced, and updateControls receives a new FxEqualizer with true, where
        // onSliderValueChanged passes false.
        int[] gain=new int[6];
        System.arraycopy(((FxEqualizer)fxControlBinder.effect).gain,0,gain,0,6);
        gain[(int)position]=sliderValue;

        fxControlBinder.updateControls(fxControlBinder.groupActive,new FxEqualizer(0,gain),true);
    }

    @Override
    public ListenableFuture call()  {
        zzvm source=(zzvm)value;
        return source.b(position);
    }

    public void addLong(long value){

        // Doubles capacity when full: a 32-slot array holding 32 values grows to 64 before the
        // 33rd is stored at index 32.
        if(position==((long[]) this.value).length)
            this.value=Arrays.copyOf((long[]) this.value,position*2);

        ((long[]) this.value)[position++]=value;
    }

    @Override
    public void f(Object result) {
        zzflt pingContext=(zzflt)value;
        String str=(String)result;

        int i=position;
        zzfkn adConfig=pingContext.a;

        // With the i0 flag clear the string goes straight to the pinger. Otherwise it is stored as
        // a zzekq event carrying the ad unit id, position and the current time.
        if(!adConfig.i0) {
            zzfsm pinger=pingContext.c;
            zzfqq tracker=pingContext.e;
            pinger.b(str,adConfig.x0,tracker,null);
            return;
        }
        zzfse eventSource=pingContext.d;
        String adUnitId=pingContext.b.b;
        // Throws NullPointerException if zzt.C.k is null, before any time is taken.
        zzt.C.k.getClass();
        long currentTimeMillis=System.currentTimeMillis();
        zzekq event=new zzekq(adUnitId,str,i,currentTimeMillis);
        zzeko store=eventSource.a;
        store.a(new zzeko.Write(store,event,false,10));
    }

    @Override
    public boolean accepts(View item) {
        ((BottomSheetBehavior)value).setState(position);
        return true;
    }

    public void keepSmallest(Long value){
        // This is the same queue stored in value, only cast. It holds at most position entries.
        PriorityQueue<Long> priorityQueueCopy=((PriorityQueue)this.value);
        // Until the limit is reached every value is added. After that a value replaces the head
        // only if smaller than it, keeping the size at position.
        if(priorityQueueCopy.size()<position)
            priorityQueueCopy.add(value);
        else{
            Long oldHead=priorityQueueCopy.peek();
            if(value<oldHead){
                priorityQueueCopy.poll();
                priorityQueueCopy.add(value);
            }
        }
    }

    public int codePointContext(int index) {
        CharSequence charSequence=(CharSequence)this.value;
        // Either side past the text edge becomes -1. For example, at index 0 of "ab" low is -1 and
        // high is 'a', and at index 2 low is 'b' and high is -1. A negative index makes
        // codePointAt throw.
        int lowChar = index > 0 && index<=charSequence.length() ? Character.codePointBefore(charSequence,index) : -1;
        int highChar = index <charSequence.length() ? Character.codePointAt(charSequence,index) : -1;
        return MatchUtils.emptyOpContext(lowChar, highChar);
    }

    /**
     * Creates a {@link ListAlertDialog} with the arguments supplied to this builder.
     */
    public ListAlertDialog buildDialog() {
        DialogParams P=(DialogParams)value;

        ListAlertDialog dialog = new ListAlertDialog(P.a, position);
        final AlertViews mAlert = dialog.f;
        // A custom title view in P.f takes the place of the title text and icon.
        if (P.f != null) {
            mAlert.x = P.f;
        } else {
            if (P.e != null) {
                mAlert.d = P.e;
                if (mAlert.v != null) {
                    mAlert.v.setText(P.e);
                }
            }
            if (P.d != null) {
                mAlert.t = P.d;
                mAlert.s = 0;
                if (mAlert.u != null) {
                    mAlert.u.setVisibility(View.VISIBLE);
                    mAlert.u.setImageDrawable(P.d);
                }
            }
            // A resource icon set after a drawable clears the drawable, so P.c wins when both are
            // given.
            if (P.c != 0) {
                mAlert.t = null;
                mAlert.s = P.c;
                if (mAlert.u != null) {
                    if (P.c != 0) {
                        mAlert.u.setVisibility(View.VISIBLE);
                        mAlert.u.setImageResource(mAlert.s);
                    } else {
                        mAlert.u.setVisibility(View.GONE);
                    }
                }
            }
        }
        if (P.g != null) {
            mAlert.e = P.g;
            if (mAlert.w != null) {
                mAlert.w.setText(P.g);
            }
        }
        // Each button is added only when its text was supplied; setButton fills the positive pair
        // h and i.
        if (P.h != null) {
            mAlert.c(DialogInterface.BUTTON_POSITIVE, P.h,
                    P.i);
        }
        if (P.j != null) {
            mAlert.c(DialogInterface.BUTTON_NEGATIVE, P.j,
                    P.k);
        }
        if (P.l != null) {
            mAlert.c(DialogInterface.BUTTON_NEUTRAL, P.l,
                    P.m);
        }
        // A supplied adapter wins over plain items. Multi-choice uses the MultiChoiceAdapter; otherwise u
        // picks between the single-choice layout D and the plain layout E.
        if ((P.o != null) || (P.p != null)) {
            // The list view is built from layout B and attached to the alert only at the end of
            // this block.
            ListView listView =
                    (ListView) P.b.inflate(
                            mAlert.B, null);
            final ListAdapter adapter;
            if (P.t) {
                adapter = new MultiChoiceAdapter(P, P.a,
                        mAlert.C, P.o, listView);
            } else {
                int layout = P.u
                        ? mAlert.D : mAlert.E;
                adapter = (P.p != null) ? P.p
                        : new CheckedItemAdapter(P.a, layout, android.R.id.text1, P.o);

            }
            mAlert.y = adapter;
            mAlert.z = P.v;
            // A single-choice listener q dismisses on click through ItemClickDismisser. Only
            // without it is the multi-choice listener w used.
            if (P.q != null) {
                listView.setOnItemClickListener(new ItemClickDismisser(P, 0, mAlert));
            } else if (P.w != null) {
                listView.setOnItemClickListener(new MultiChoiceClickListener(P, listView, mAlert));
            }
            if (P.u) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            } else if (P.t) {
                listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
            }
            mAlert.f = listView;
        }
        // A custom view in P.r replaces the default content, with h set to false.
        if (P.r != null) {
                mAlert.g = P.r;
                mAlert.h = false;

        }
        // Cancel and dismiss behaviour is fixed here for every dialog, whatever P holds. Only the
        // key listener comes from P.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        if (P.n != null) {
            dialog.setOnKeyListener(P.n);
        }
        return dialog;
    }

    @Override
    public void k(Throwable th){
        // Reports the failure under a fixed tag through zzt.C.h.f.
        zzt.C.h.f("BufferingUrlPinger.attributionReportingManager", th);
    }

    public void ensureCapacity(int currentLength,int additionalLength){
        final int newLength = currentLength + additionalLength;
        char[] localChars=((char[])this.value);
        // The early return needs the array to be strictly longer than the needed length, so an
        // exactly full array still grows. For example, a 16-char array with 10 used and 3 more
        // needed returns.
        if (localChars.length>newLength) {
            return;
        }
        // The new size is double currentLength, or the needed length if that is larger. With 10
        // used and 30 more needed, 40 beats 20, so 40 chars are allocated.
        int newSize = currentLength * 2;
        if (newLength > newSize) {
            newSize = newLength;
        }
        this.value= Arrays.copyOf(localChars, newSize);
    }

    public long getLongAt(int i){
        // Valid indices run from 0 to position minus 1. Others go to
        // throwIllegalArgumentWithBuilder with the size after the message, and 0 is returned only
        // if that call returns.
        if(i>=0&&i<position)
            return ((long[])this.value)[i];
        StringBuilder builder=StringUtil.concat("Invalid index ",i,", size is ");
        TypedFactory.throwIllegalArgumentWithBuilder(position,builder);
        return 0L;
    }

    public long readVarLong(ExtractorInput input){

        ParsableByteArray data=((ParsableByteArray)this.value);

        // Reads one byte first, since its leading zero bits say how many more bytes follow.
        input.tryReadFully(data.data, 0, 1, false);

        long firstByteValue = data.data[0]&255;

        // A zero first byte returns Long.MIN_VALUE without advancing position.
        if(firstByteValue ==0)
            return Long.MIN_VALUE;

        int mask = 128;
        int extraLength;

        // Each leading zero adds one extra byte. For example, 0x41 (0100 0001) stops at mask 0x40,
        // so one byte follows.
        for (extraLength=0;(firstByteValue &mask)==0;++extraLength)
        {
          mask >>= 1;
        }
        // The marker bit is cleared and the extra bytes are appended in big-endian order. For
        // example, 0x41 then 0x02 gives (0x01<<8)+0x02 = 258, and position grows by 2.
        firstByteValue&=~mask;
        input.tryReadFully(data.data, 1, extraLength, false);

        for (int i=0;i<extraLength;++i) {
            firstByteValue = (firstByteValue <<8 )+(data.data[i+1] & 255);
        }

        position+=extraLength+1;
        return firstByteValue;
    }

    @Override
    public void onSliderValueChanged(int sliderValue, SliderControl$ChangeSource src)
    {
        FxControlBinder fxControlBinder=(FxControlBinder)value;

        int[] gain=new int[6];
        System.arraycopy(((FxEqualizer)fxControlBinder.effect).gain,0,gain,0,6);
        gain[(int)position]=sliderValue;

        fxControlBinder.updateControls(fxControlBinder.groupActive,new FxEqualizer(0,gain),false);
    }

    @Override
    public void writeTo(JsonWriter jsonWriter) throws IOException {
        // Writes {"params":{"firstline":{"code":position}, then whatever zzl.d writes for the map,
        // all inside the same params object}.
        int code=position;
        Map<String,String> hParams=(Map<String,String>)value;

        String str = "params";
        jsonWriter.name(str).beginObject();

        jsonWriter.name("firstline").beginObject();
        jsonWriter.name("code").value(code);

        jsonWriter.endObject();

        zzl.d(jsonWriter,hParams);

        jsonWriter.endObject();
    }

    public void recycleBuffer(){
        CharArrayPool pool=CharArrayPool.c;
        char[] buffer=((char[])value);

        // These getClass calls throw NullPointerException on a null pool or buffer before the lock
        // is taken.
        pool.getClass();
        buffer.getClass();

        // The pool's size b and deque a are read and changed only under its lock. A buffer is kept
        // only if the total stays below MAX_CHARS; otherwise it is dropped.
        synchronized (pool) {
            int i = pool.b;
            if (buffer.length+i<CharArrayPool.MAX_CHARS) {
                pool.b =i+ buffer.length;
                pool.a.addLast(buffer);
            }
        }
    }

    public void setButton(CharSequence text, final android.content.DialogInterface.OnClickListener listener){
        // Sets the text and listener that buildDialog attaches to BUTTON_POSITIVE.
        DialogParams a=(DialogParams)this.value;
        a.h = text;
        a.i = listener;
    }

    public void setSingleChoiceItems(ListAdapter adapter, int checkedItem, final android.content.DialogInterface.OnClickListener listener){
        // Setting u selects single-choice layout D and CHOICE_MODE_SINGLE in buildDialog. The
        // supplied adapter is used as it is, and q makes item clicks go to ItemClickDismisser.
        DialogParams a=(DialogParams)this.value;
        a.p = adapter;
        a.q = listener;
        a.v = checkedItem;
        a.u = true;
    }

    @Override
    public void setEnabled(boolean state) {
        TextView free = ((TextView) this.value);

        free.setEnabled(state);
    }

    /** Stores the count, which toString shows as count=position. */
    public void setCount(int count) {
        this.position = count;
    }

    public void setChoiceItems(CharSequence[] items, int checkedItem, final android.content.DialogInterface.OnClickListener listener){
        // Works like setSingleChoiceItems but with plain items, which buildDialog wraps in a
        // CheckedItemAdapter using layout D, since no adapter p is set here.
        DialogParams a=(DialogParams)this.value;
        a.o = items;
        a.q = listener;
        a.v = checkedItem;
        a.u = true;
    }

    @Override
    public Object then(Task task) {
        // On success the built message is serialized to bytes and logged through the task's zzfzm
        // with c set to position, returning TRUE. A failed task logs nothing and returns FALSE.
        if (task.isSuccessful()) {
            int position=this.position;
            zzawz messageBuilder=(zzawz)value;
            zzfzm eventLogger = (zzfzm) task.getResult();
            byte[] byteArrayI = ((zzaxd) messageBuilder.l()).i();

            eventLogger.getClass();
            zzfzl logEvent = new zzfzl(eventLogger, byteArrayI);

            logEvent.c=position;

            logEvent.a();
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public String toString() {
        switch (this.type)
        {
            case 4:
                return "ExistenceFilter{" +
                        "count=" + position +
                        ", unchangedNames=" + ((BloomFilter) this.value) +
                        '}';
            case 6:
                // Type 6 holds appendString's buffer, so only the first position chars are text.
                return new String((char[]) value,(int)0,(int)position);
            default:
                return super.toString();
        }

    }

    public int codePointInfo(int index){

        CharSequence charSequence=(CharSequence)this.value;

        // Returns -8 at or past position, which is -1<<3 with a zero length.
        if(index>=position)
            return -8;
        int codePoint=Character.codePointAt(charSequence,index);

        // Packs the code point above a 3-bit char count of 1 or 2. For example, 'A' (65) gives
        // 65<<3|1 = 521, and a supplementary character reports 2.
        return codePoint<<3|Character.charCount(codePoint);
    }

    public void appendString(String str){
        // Throws NullPointerException on null. An empty string returns before any growth.
        str.getClass();

        int len=str.length();
        if(len==0)
            return;

        ensureCapacity(position,len);
        char[] localChars=(char[])this.value;

        str.getChars(0,str.length(), localChars, position);

        position+=len;
    }

    public String getBillingOverride(zzp listener){
        int method=this.position;

        BillingClientImpl billingClient=(BillingClientImpl)this.value;

        try {
            // A missing service makes throw null raise NullPointerException, which the catch below
            // handles like a failed call.
            if (billingClient.G == null) {
                throw null;
            }

            // position picks the method name: 2 launch flow, 3 acknowledge, 4 consume, 5 feature
            // check, 6 start connection. Any other value asks about QUERY_PRODUCT_DETAILS_ASYNC.
            billingClient.G.R2(billingClient.E.getPackageName(),
                    method != 2 ? (
                            method != 3 ? (
                                    method != 4 ? (
                                            method != 5 ? (
                                                    method != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION"
                                                    ) : "IS_FEATURE_SUPPORTED"
                                            ) : "CONSUME_ASYNC"
                                    ) : "ACKNOWLEDGE_PURCHASE"
                            ) : "LAUNCH_BILLING_FLOW", new BillingClientImpl.OverrideCallback(listener));
        } catch (Exception e) {
            // On failure the error is recorded, logged, and the listener gets 0. The fixed label
            // below is returned either way.
            billingClient.O(zzjn.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, 28, BillingClientImpl.Results.s);
            zzc.j("BillingClientTesting", "An error occurred while retrieving billing override.", e);
            listener.a(0);
        }

        return "billingOverrideService.getBillingOverride";
    }

    public long readVarLongFromStream(zzafr input){

        zzeu data=((zzeu)this.value);

        // Same decoding as readVarLong, reading through zzafr.r into the zzeu buffer.
        input.r(data.a, 0, 1, false);

        long firstByteValue = data.a[0]&255;

        if(firstByteValue ==0)
            return Long.MIN_VALUE;

        int extraLength=0;
        int mask = 128;

        while ((firstByteValue &mask)==0)
        {
            mask >>= 1;
            extraLength++;
        }

        firstByteValue&=~mask;

        input.r(data.a, 1, extraLength, false);

        for (int i=0;i<extraLength;++i) {
            firstByteValue = (firstByteValue <<8 )+(data.a[i+1] & 255);
        }

        position+=extraLength+1;
        return firstByteValue;
    }

    public ExistenceFilter(int capacity) {
        // Type 1 queue limited to capacity entries by keepSmallest. PriorityQueue rejects a
        // capacity below 1 with IllegalArgumentException.
        this.type = 1;
        this.position = capacity;
        value = new PriorityQueue<Long>(capacity, COMPARATOR);

    }

    public ExistenceFilter(TextView view,String format) {
        this.type = 11;
        this.value = view;

        if (format != null) {
            // Fixes the width to the measured format text plus horizontal padding plus 2 pixels,
            // and keeps it in position. A null format leaves the width alone and position at 0.
            view.setWidth(position = (int) (view.getPaint().measureText(format) + view.getPaddingLeft()
                    + view.getPaddingRight() + 2.0f));
        }
    }

    public ExistenceFilter(char c,int i) {
        // Sets only the tag, so value stays null and position 0 until assigned.
        this.type=i;
    }

    public ExistenceFilter(int i,Object value,int n) {
        // The caller sets tag, position and value directly; the (Object, int, int) form below does
        // the same with the value first.
        this.type=n;
        this.position=i;
        this.value=value;
    }

    public ExistenceFilter(Context context) {
        // Resolves the default theme by asking ListAlertDialog.f for id 0.
        this(context, ListAlertDialog.f(0, context));
    }

    public ExistenceFilter(Context context, int themeResId) {
        this.type = 2;
        // The params context uses the resolved theme, while position keeps the requested id that
        // buildDialog hands to ListAlertDialog.
        this.value = new DialogParams(new ContextThemeWrapper(context, ListAlertDialog.f(themeResId, context)));
        this.position = themeResId;
    }

    public ExistenceFilter(Object o, int i, int i2) {
        this.type = i2;
        this.value = o;
        this.position = i;
    }
}
