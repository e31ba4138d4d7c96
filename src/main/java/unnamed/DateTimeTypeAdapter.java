/*
 * Converts Year, YearMonth, Duration, Instant, LocalDate, LocalTime, MonthDay, Period and Calendar
 * values to and from flat JSON objects of numbers. Each numeric part has its own field name.
 * Writing extracts the parts into a long array ordered like the names list, then emits name/value
 * pairs. Reading fills a long array by each field's position in names and then builds the value.
 * The same kind and names must be used on both sides for a value to round-trip.
 */
package unnamed;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public final class DateTimeTypeAdapter extends TypeAdapter
{
    /**
     * 0 is Year, 1 YearMonth, 2 Duration, 3 Instant, 4 LocalDate, 5 LocalTime, 6 MonthDay and 7
     * Period. Any other value means Calendar, which is read back as a GregorianCalendar.
     */
    public final int kind;
    /**
     * The position of each name is the index of its number in both directions. The count must
     * equal the parts the kind uses: three for LocalDate, six for Calendar. With fewer names, read
     * throws ArrayIndexOutOfBoundsException. With more names, write does.
     */
    public final List names;

    public DateTimeTypeAdapter(int i, String as[])
    {
        kind = i;
        names = Arrays.asList(as);
    }

    @Override
    public final Object read(JsonReader2 jsonreader2)
        throws MalformedJsonException
    {
        if (jsonreader2.peek() == JsonToken.NULL)
        {
            jsonreader2.nextNull();
            return null;
        }
        jsonreader2.beginObject();
        // The array is sized to names, and fields missing from the input stay 0. A LocalTime
        // object holding only hour and minute therefore reads with zero seconds and zero nanos.
        long al[] = new long[names.size()];
        do
        {
            if (jsonreader2.peek() == JsonToken.END_OBJECT)
            {
                break;
            }
            // Unknown field names are skipped. If a field repeats, the later value overwrites the
            // earlier one.
            int i = names.indexOf(jsonreader2.nextName());
            if (i >= 0)
            {
                al[i] = jsonreader2.nextLong();
            } else
            {
                jsonreader2.skipValue();
            }
        } while (true);
        jsonreader2.endObject();
        Object obj;
        switch (kind)
        {
        case 0:
            {
                long l = al[0];
                // Casting to int and comparing back catches values outside the int range. For
                // example, 3000000000 becomes -1294967296, so the check throws ArithmeticException
                // instead of passing on a wrapped number.
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                obj = Year.of(i);
                break;
            }
        case 1:
            {
                long l = al[0];
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                long l1 = al[1];
                int i1 = (int)l1;
                if (l1 != i1)
                {
                    throw new ArithmeticException();
                }
                obj = YearMonth.of(i, i1);
                break;
            }
        case 2:
            // Duration and Instant take long arguments, so their parts need no range check. The
            // second part is a nano adjustment that the factory method normalises.
            obj = Duration.ofSeconds(al[0], al[1]);
            break;
        case 3:
            obj = Instant.ofEpochSecond(al[0], al[1]);
            break;
        case 4:
            {
                long l = al[0];
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                long l1 = al[1];
                int i1 = (int)l1;
                if (l1 != i1)
                {
                    throw new ArithmeticException();
                }
                long l2 = al[2];
                int i2 = (int)l2;
                if (l2 != i2)
                {
                    throw new ArithmeticException();
                }
                obj = LocalDate.of(i, i1, i2);
                break;
            }
        case 5:
            {
                long l = al[0];
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                long l1 = al[1];
                int i1 = (int)l1;
                if (l1 != i1)
                {
                    throw new ArithmeticException();
                }
                long l2 = al[2];
                int i2 = (int)l2;
                if (l2 != i2)
                {
                    throw new ArithmeticException();
                }
                long l3 = al[3];
                int i3 = (int)l3;
                if (l3 != i3)
                {
                    throw new ArithmeticException();
                }
                obj = LocalTime.of(i, i1, i2, i3);
                break;
            }
        case 6:
            {
                long l = al[0];
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                long l1 = al[1];
                int i1 = (int)l1;
                if (l1 != i1)
                {
                    throw new ArithmeticException();
                }
                obj = MonthDay.of(i, i1);
                break;
            }
        case 7:
            {
                long l = al[0];
                int i = (int)l;
                if (l != i)
                {
                    throw new ArithmeticException();
                }
                long l1 = al[1];
                int i1 = (int)l1;
                if (l1 != i1)
                {
                    throw new ArithmeticException();
                }
                long l2 = al[2];
                int i2 = (int)l2;
                if (l2 != i2)
                {
                    throw new ArithmeticException();
                }
                obj = Period.of(i, i1, i2);
                break;
            }
        default:
            // The six parts are year, Calendar's zero-based month, day of month, hour, minute and
            // second, in the order write emits them.
            obj = new GregorianCalendar(NumberUtil.toInt(al[0]), NumberUtil.toInt(al[1]), NumberUtil.toInt(al[2]), NumberUtil.toInt(al[3]), NumberUtil.toInt(al[4]), NumberUtil.toInt(al[5]));
            break;
        }
        return obj;
    }

    @Override
    public final void write(JsonWriter2 jsonwriter2, Object obj)
        throws IOException
    {
        if (obj == null)
        {
            jsonwriter2.nullValue();
            return;
        }
        jsonwriter2.beginObject();
        long al[];
        switch (kind)
        {
        case 0:
            al = new long[] {((Year)obj).getValue()};
            break;
        case 1:
            {
                YearMonth yearmonth = (YearMonth)obj;
                al = new long[] {yearmonth.getYear(), yearmonth.getMonthValue()};
                break;
            }
        case 2:
            {
                Duration duration = (Duration)obj;
                al = new long[] {duration.getSeconds(), duration.getNano()};
                break;
            }
        case 3:
            {
                Instant instant = (Instant)obj;
                al = new long[] {instant.getEpochSecond(), instant.getNano()};
                break;
            }
        case 4:
            {
                LocalDate localdate = (LocalDate)obj;
                al = new long[] {localdate.getYear(), localdate.getMonthValue(), localdate.getDayOfMonth()};
                break;
            }
        case 5:
            {
                LocalTime localtime = (LocalTime)obj;
                al = new long[] {localtime.getHour(), localtime.getMinute(), localtime.getSecond(), localtime.getNano()};
                break;
            }
        case 6:
            {
                MonthDay monthday = (MonthDay)obj;
                al = new long[] {monthday.getMonthValue(), monthday.getDayOfMonth()};
                break;
            }
        case 7:
            {
                Period period = (Period)obj;
                al = new long[] {period.getYears(), period.getMonths(), period.getDays()};
                break;
            }
        default:
            {
                Calendar calendar = (Calendar)obj;
                // The constants are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and
                // SECOND. Only these six fields are written, so milliseconds and time zone do not
                // round-trip.
                al = new long[] {calendar.get(1), calendar.get(2), calendar.get(5), calendar.get(11), calendar.get(12), calendar.get(13)};
                break;
            }
        }
        // Emits one name/value pair per entry in names, in list order, so the JSON field order
        // matches the array order.
        int i = 0;
        do
        {
            if (i >= names.size())
            {
                break;
            }
            jsonwriter2.name((String)names.get(i));
            jsonwriter2.value(al[i]);
            i++;
        } while (true);
        jsonwriter2.endObject();
    }
}
