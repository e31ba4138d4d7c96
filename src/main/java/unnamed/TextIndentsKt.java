/*
 * Reshapes multi-line text in three ways. prependIndent maps each line through an IndexedFunction
 * built with a four-space string and joins the results with newlines. removeCommonIndent and
 * stripMargin both split the text into lines, drop a blank first or last line, rewrite the rest
 * and append them to a builder presized to the input length. The first cuts the smallest leading
 * whitespace found on non-blank lines; the second cuts a line's leading whitespace together with a
 * "|" that follows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndentsKt extends StringsBase {

   public static String prependIndent(String text) {
      SequenceSource lines = new SequenceSource(4, text);
      IndexedFunction indent = new IndexedFunction(15, "    ");
      text = SequenceJoins.joinToString(new MappedSequence(lines, indent), "\n");
      return text;
   }

   public static String removeCommonIndent(String text) {
      List lines = StringChecks.lines(text);
      // Only non-blank lines take part in finding the common indent, so empty or all-whitespace
      // lines never pull it down to zero.
      ArrayList nonBlankLines = new ArrayList();
      Iterator iterator = lines.iterator();

      while(iterator.hasNext()) {
         Object iteratorValue = iterator.next();
         if(!StringChecks.isBlank((String)iteratorValue)) {
            nonBlankLines.add(iteratorValue);
         }
      }

      ArrayList arrFunction = new ArrayList(CollectionSizes.sizeOrDefault(nonBlankLines, 10));

      Iterator iterator2 = nonBlankLines.iterator();

      while(iterator2.hasNext()) {
         String nextValue = (String)iterator2.next();
         int valueLength = nextValue.length();
         int indent = 0;

         // position of the first non-whitespace character, or -1
         while(true) {
            if(indent >= valueLength) {
               indent = -1;
               break;
            }

            if(!AttrColorUtils.isWhitespace(nextValue.charAt(indent))) {
               break;
            }

            indent++;
         }

         // A line with no non-whitespace character counts as indented by its own full length.
         if(indent == -1) {
            indent = nextValue.length();
         }

         arrFunction.add(Integer.valueOf(indent));
      }

      Iterator indentIter = arrFunction.iterator();

      Comparable nextIndent;
      // Finds the smallest indent; with no non-blank lines at all it is null, and the cut below
      // becomes 0.
      if(!indentIter.hasNext()) {
         nextIndent = null;
      } else {
         nextIndent = (Comparable)indentIter.next();

         while(indentIter.hasNext()) {
            Comparable nextIter = (Comparable)indentIter.next();
            if(nextIndent.compareTo(nextIter) > 0) {
               nextIndent = nextIter;
            }
         }
      }

      Integer initialIndent = (Integer)nextIndent;
      int minIndent;
      if(initialIndent != null) {
         minIndent = initialIndent;
      } else {
         minIndent = 0;
      }

      int indentLength = text.length();
      int indentAccumulator = lines.size() - 1;
      ArrayList result = new ArrayList();
      int index = 0;

      for(Iterator lineIter = lines.iterator(); lineIter.hasNext(); ++index) {
         Object lineElem = lineIter.next();
         // index turns negative only after overflowing past Integer.MAX_VALUE lines.
         if(index < 0) {
            CollectionChecks.throwIndexOverflow();
            throw null;
         }

         String line = (String)lineElem;
         String trimmed;
         // Worked case: the lines "", "  a", "    b", "" give indents 2 and 4, so the minimum is
         // 2. The blank first and last lines are dropped, and the output is "a" and "  b".
         if((index == 0 || index == indentAccumulator) && StringChecks.isBlank(line)) {
            trimmed = null;
         } else if(minIndent >= 0) {
            int trimLen = line.length();
            int cut = minIndent;
            // The cut is clamped to the line's length, so a blank middle line shorter than the
            // indent becomes empty instead of making substring throw.
            if(cut > trimLen) {
               cut = trimLen;
            }

            trimmed = line.substring(cut);
         } else {
        	 FlexibleAdapter.throwIllegalArgumentFromObject(TextHelper.concatWithInt("Requested character count ", minIndent, " is less than zero."));
        	 
             trimmed = null;
         }

         if(trimmed != null) {
            result.add(trimmed);
         }
      }

      StringBuilder outBuffer = new StringBuilder(indentLength);
      CollectionJoins.appendLines(result, outBuffer);
      String out = outBuffer.toString();
      return out;
   }

   public static String stripMargin(String text) {
      String margin = "|";
      // The prefix is the fixed, non-blank "|", so the error branch below is not taken.
      if(!StringChecks.isBlank("|")) {
         List lines = StringChecks.lines(text);
         int textLength = text.length();
         int lastIndex = lines.size() - 1;
         ArrayList result = new ArrayList();
         Iterator iterator = lines.iterator();
         int marginWidth = 0;

         while(iterator.hasNext()) {
            Object element = iterator.next();
            // marginWidth holds the current line's index and index holds the next one; marginWidth
            // decides which lines are first or last.
            int index = marginWidth + 1;
            if(marginWidth < 0) {
               CollectionChecks.throwIndexOverflow();
               throw null;
            }

            String line = (String)element;
            String unprefixed;
            // A blank first or last line is dropped; blank middle lines are kept as they are.
            if((marginWidth == 0 || marginWidth == lastIndex) && StringChecks.isBlank(line)) {
               unprefixed = null;
            } else {
               unprefixed = line;
               int indentEnd = line.length();
               int startIndentIndex = 0;

               // Finds the first non-whitespace position, or -1 when the line is all whitespace.
               while(true) {
                  if(startIndentIndex >= indentEnd) {
                     startIndentIndex = -1;
                     break;
                  }

                  int nextIndex = startIndentIndex + 1;
                  if(!AttrColorUtils.isWhitespace(line.charAt(startIndentIndex))) {
                     startIndentIndex = nextIndex - 1;
                     break;
                  }

                  startIndentIndex = nextIndex;
               }

               unprefixed = null;
               // Example: "   |foo" has its first non-whitespace at 3, which is the margin, so the
               // result is "foo"; "  bar" has no margin and is kept unchanged.
               if(startIndentIndex != -1 && StringMatching.regionStartsWith(line, startIndentIndex, "|", false)) {
                  unprefixed = line.substring(margin.length() + startIndentIndex);
               }

               if(unprefixed != null) {
                  line = unprefixed;
               }

               unprefixed = line;
            }

            if(unprefixed != null) {
               result.add(unprefixed);
            }

            marginWidth = index;
         }

         StringBuilder builder = new StringBuilder(textLength);
         CollectionJoins.appendLines(result, builder);
         text = builder.toString();
         return text;
      } else {
    	  FlexibleAdapter.throwIllegalArgument("marginPrefix must be non-blank string.");
    	  
    	  return null;
      }
   }

}
