package dalritia.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import dalritia.Prioritized;

import org.apache.commons.logging.Log;

/**
 * Utilities for keeping lists of prioritized objects ordered by priority.
 * 
 * @see Prioritized
 */
public class PrioritizedUtils
{
    // private
    private static Log getStaticLog()
    {
        return DalritiaImplUtils.getStaticLog(PrioritizedUtils.class);
    }
    // End Logging
    
    /**
     * Utility to create priority for a new object.
     */
    public static Integer generatePriority(List list, boolean defaultToLowest)
    {
        // Every list entry must already have a priority, because a null one throws when unboxed.
        int priority = 0;
        
        if (defaultToLowest)
        {
            // min starts at 0, so the result is at most -1. {5, 2} gives -1, {-3, 7} gives -4, and
            // an empty list gives -1.
            int min = 0;
            for (Iterator it = list.iterator(); it.hasNext(); )
            {
                Prioritized prioritized = (Prioritized)it.next();
                int p = prioritized.getPriority();
                // Skipping MIN_VALUE entries keeps min - 1 from overflowing.
                if (p != Integer.MIN_VALUE)
                {
                    if (p < min) min = p;
                }
            }
            priority = min - 1;
        }
        else
        {
            // max starts at 0, so the result is at least 1. {5, 2} gives 6, and an empty list
            // gives 1.
            int max = 0;
            for (Iterator it = list.iterator(); it.hasNext(); )
            {
                Prioritized prioritized = (Prioritized)it.next();
                int p = prioritized.getPriority();
                // Skipping MAX_VALUE entries keeps max + 1 from overflowing.
                if (p != Integer.MAX_VALUE)
                {
                    if (p > max) max = p;
                }
            }
            priority = max + 1;
        }

        
        if (getStaticLog().isDebugEnabled())
        {
            getStaticLog().debug("Generated priority " + priority);
        }
        
        return new Integer(priority);
    }
    
    /**
     * Simplify initialization of case of unset priority value.
     */
    public static void assignPriorityIfNull(Prioritized p, List list, boolean defaultToLowest)
    {
        // Only an unset priority is generated. An existing one is kept even if another entry
        // shares it.
        if (p.getPriority() == null)
        {
            Integer priority = generatePriority(list, defaultToLowest);
            p.setPriority(priority);
        }
    }
    
    /**
     * Sort the list by ascending priority.
     */
    public static void sortByPriority(List list)
    {
        // Sort - null priority sorts as 0
        Collections.sort(list, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                Prioritized s1 = (Prioritized)o1;
                Prioritized s2 = (Prioritized)o2;
                
                // Treat null values as 0
                Integer p1 = s1.getPriority();
                Integer p2 = s2.getPriority();
                
                int i1 = p1 == null ? 0 : p1.intValue();
                int i2 = p2 == null ? 0 : p2.intValue();
                
                // Explicit comparison avoids subtraction overflow. Collections.sort is stable, so
                // equal priorities keep their current order.
                return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
            }
        });
    }
    
    /**
     * Add prioritized object to list, assigning a priority if unset, and re-sort the list.
     */
    public static void add(Prioritized p, List list)
    {
        // The new item goes above the current highest priority.
        add(p, list, false);
    }
    
    /**
     * Add prioritized object to list, assigning a priority if unset, and re-sort the list.
     */
    public static void add(Prioritized p, List list, boolean defaultToLowest)
    {
        // The priority is generated before adding, so the new item is not counted against itself.
        assignPriorityIfNull(p, list, defaultToLowest);
        
        // Add to list
        list.add(p);
        
        // The whole list is re-sorted on every add.
        sortByPriority(list);
    }
    
    /**
     * Remove prioritized object from list.
     */
    public static void remove(Prioritized p, List list)
    {
        // Removes the first entry equal to p; the list is left unchanged if none matches.
        list.remove(p);
        
        sortByPriority(list);
    }
}
