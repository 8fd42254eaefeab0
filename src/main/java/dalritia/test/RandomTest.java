/*
 * Links ten empty hash maps at random one hundred times, storing a target map under the link count
 * as key, then prints the list with Dalritia.str.
 */
package dalritia.test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import dalritia.Dalritia;

public class RandomTest
{
		
	public static void main(String[] argv)
	{
		int numMaps = 10;
		int numLinks = 100;
		List maps = new ArrayList();
		for(int i = 0 ; i < numMaps ; i++)
		{
			Map newMap = new HashMap();
			maps.add(newMap);
		}
		
		Random random = new Random();
		for(int count=0 ; count < numLinks ; count++)
		{
			int rn1 = Math.abs(random.nextInt());
			int index1 = rn1 % numMaps;
			Map map1 = (Map)maps.get(index1);
			
			int rn2 = Math.abs(random.nextInt());
			int index2 = rn2 % numMaps;
			Map map2 = (Map)maps.get(index2);
			
			// The two indexes can coincide, so a map may hold itself and the maps can form cycles.
			map1.put(""+count, map2);
		}
		
				
		System.out.println("HERE ARE THE MAPS:  " + Dalritia.str(maps));
		System.out.flush();
	}
}
