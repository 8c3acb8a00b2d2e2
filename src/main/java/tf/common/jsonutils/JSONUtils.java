package tf.common.jsonutils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

	public static <T> List<T> getJSONResult(String val,Class<T> cls) {
		List<T> ll;
		// Empty input yields null, not an empty list; a null val throws. Blank input or the
		// literal null parses to no list, which gives an empty one.
		if(val.equals("")){
			ll=null;
		}else{
			ll = new ArrayList<T>();
			List<T> parsed = JSON.parseArray(val,cls);
			if(parsed!=null){
				ll.addAll(parsed);
			}
		}
		
		return ll;
		
		
	}

	
	
}
