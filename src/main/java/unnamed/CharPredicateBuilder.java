/*
 * Collects groups of equally sized text lines in which each character stands for a predicate, then
 * turns them into a three-dimensional predicate array that is handed to PredicateSolver. addRows
 * records every character it sees, addPredicate binds a character to a predicate, and build checks
 * that every recorded character is bound before it fills the array. addRows and addPredicate may
 * be called in any order before build, because addRows never overwrites an existing binding. The
 * space character starts bound to an always-true predicate.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class CharPredicateBuilder
{
    /**
     * Joins the missing symbols into the message that validate throws.
     */
    private static final Joiner JOINER = Joiner.on(StringDecoder.decode("M2MyNjJmZTczYWM4NjkyMmUyZTVjNDc1MmVkNjgyZDUwMjQ2NGZkM2U1SOSC"));
    /**
     * Each element is one String[] group passed to addRows, kept in insertion order, and its index
     * becomes the first array index in buildPredicates.
     */
    private final List rows;
    /**
     * Maps a Character to its Predicate, where a null value marks a symbol seen in rows but not
     * yet bound.
     */
    private final Map charPredicates;
    /**
     * The line count per group here and the line length below are both taken from the first group
     * that passes the emptiness check.
     */
    private int middleSize;
    private int cellLength;
    private static final String __OBFID = "CL_00002021";

    private CharPredicateBuilder()
    {
        this.rows = Lists.newArrayList();
        this.charPredicates = Maps.newHashMap();
        // Spaces match anything by default, and addPredicate(' ', ...) replaces this.
        this.charPredicates.put(Character.valueOf(' '), Predicates.alwaysTrue());
    }

    public CharPredicateBuilder addRows(String ... lines)
    {
        // Only the first line is checked for emptiness, so a null or empty array, or an empty
        // first line, throws below.
        if (!ArrayUtils.isEmpty(lines) && !StringUtils.isEmpty(lines[0]))
        {
            // The first group added fixes the expected dimensions for all later groups
            if (this.rows.isEmpty())
            {
                this.middleSize = lines.length;
                this.cellLength = lines[0].length();
            }

            // For the first group this always passes because middleSize was just set; after a
            // 3-line group, a later 2-line group throws.
            if (lines.length != this.middleSize)
            {
                throw new IllegalArgumentException(StringDecoder.decode("NGVjYmYwNTc1ZWZlNzg3YmYyYWI1ZTNmODRjYTZjNmYyYjZiZDI1NWIzYzgzSOSC") + this.middleSize + StringDecoder.decode("OTFjMzBkNjQwM2NmMTI5Mzc5ZDcyOGU3YzNmNzY3ZDM3YTRhODFkMmU4Y2M0SOSC") + lines.length + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
            }
            else
            {
                String[] lineArray = lines;
                int count = lines.length;

                for (int index = 0; index < count; ++index)
                {
                    String line = lineArray[index];

                    // Symbols from lines checked before a failing line stay registered with null,
                    // even though the group is not added.
                    if (line.length() != this.cellLength)
                    {
                        throw new IllegalArgumentException(StringDecoder.decode("MTY0ZjMzNTU3MDIzNWI1YzcxZmZlNDBmY2RjNmI2N2IySOSC") + this.cellLength + StringDecoder.decode("MGU0Nzc1MTQ4NmE0YWVjYjI0NTEzY2MwZDAyZDRhNDFlNmY2YTE1Njg1OGUySOSC") + line.length() + StringDecoder.decode("MDY5Y2YwY2Y0OWM3NGFiMWVlZGFiMDRiNTZjODBiYTE5SOSC"));
                    }

                    char[] chars;
                    int charCount = (chars = line.toCharArray()).length;

                    for (int charIndex = 0; charIndex < charCount; ++charIndex)
                    {
                        char symbol = chars[charIndex];

                        // Register unknown symbols without a predicate so validation can report them
                        if (!this.charPredicates.containsKey(Character.valueOf(symbol)))
                        {
                            this.charPredicates.put(Character.valueOf(symbol), (Object)null);
                        }
                    }
                }

                this.rows.add(lines);
                return this;
            }
        }
        else
        {
            throw new IllegalArgumentException(StringDecoder.decode("ZGNmNjIyYjdhZWJmMDM3ZDVkZGIxODQ5MTc4NTA4NTVjNDRhZGZhODM2NGY2SOSC"));
        }
    }

    public static CharPredicateBuilder makeBuilder()
    {
        return new CharPredicateBuilder();
    }

    public CharPredicateBuilder addPredicate(char symbol, Predicate predicate)
    {
        this.charPredicates.put(Character.valueOf(symbol), predicate);
        return this;
    }

    public PredicateSolver build()
    {
        // Throws IllegalStateException from validate if any recorded symbol lacks a predicate.
        return new PredicateSolver(this.buildPredicates());
    }

    private Predicate[][][] buildPredicates()
    {
        this.validate();
        // Allocates [groups][middleSize][cellLength], so two groups of two 2-character lines give
        // a 2x2x2 array.
        Predicate[][][] predicates = (Predicate[][][]) ((Predicate[][][])((Predicate[][][])Array.newInstance(Predicate.class, new int[] {this.rows.size(), this.middleSize, this.cellLength})));

        for (int row = 0; row < this.rows.size(); ++row)
        {
            for (int line = 0; line < this.middleSize; ++line)
            {
                for (int column = 0; column < this.cellLength; ++column)
                {
                    // Cell [row][line][column] gets the predicate of the character at that
                    // position; for the line "c ", column 1 gets alwaysTrue for the space.
                    predicates[row][line][column] = (Predicate)this.charPredicates.get(Character.valueOf(((String[])this.rows.get(row))[line].charAt(column)));
                }
            }
        }

        return predicates;
    }

    // Fails if any symbol used in the rows has no predicate assigned
    private void validate()
    {
        ArrayList missing = Lists.newArrayList();
        Iterator iterator = this.charPredicates.entrySet().iterator();

        while (iterator.hasNext())
        {
            Entry entry = (Entry)iterator.next();

            // Only null values count as missing, so a symbol bound through addPredicate but never
            // used in rows is ignored unless it was bound to null.
            if (entry.getValue() == null)
            {
                missing.add(entry.getKey());
            }
        }

        if (!missing.isEmpty())
        {
            throw new IllegalStateException(StringDecoder.decode("MzcxMjQ0ZDQ2NmM0NDM2NDgxMmQ0YjNmOGYxNWQ4NTYwODI5ZDM1NjBjNTU0SOSC") + JOINER.join(missing) + StringDecoder.decode("Y2M4NzM0OWNhM2ExZTc5ZjIyNzY2YzFhOTFlYTQ2Y2QxSOSC"));
        }
    }
}
