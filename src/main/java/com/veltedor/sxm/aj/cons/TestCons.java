/*
 * Builds and caches a fixed health questionnaire made of Test groups, each holding TestItem
 * questions in Chinese, each tagged with a category label in parentType. getTests creates the data
 * on its first call through initTests and returns the cached list on every later call. initTests
 * adds nine groups in a fixed order, and each group has exactly five items, so callers can rely on
 * both the group order and the item order within each group. The only state is the static list,
 * which all callers share.
 */
package com.veltedor.sxm.aj.cons;

import com.veltedor.sxm.aj.entity.Test;
import com.veltedor.sxm.aj.entity.TestItem;

import java.util.ArrayList;
import java.util.List;

public class TestCons {

	/**
	 * Shared cache of all question groups; it stays null until the first getTests call fills it,
	 * and no code in this class ever clears it.
	 */
	private static List<Test> m_Tests;
	
	
	/**
	 * Builds the groups lazily on the first call, then returns that same list instance on every
	 * call, so any change a caller makes to it, or to its groups, is seen by all later callers.
	 */
	public static List<Test> getTests(){
		if(m_Tests==null){
			initTests();
		}
		return m_Tests;
	}
	
	/**
	 * Runs only when the cache is null and builds a fresh list in place; the order of the nine
	 * blocks below sets the index of each group in the returned list.
	 */
	private static void initTests(){
		// Assigned before any group is added, so the cache holds a non-null list from this point
		// on and each block appends to it.
		m_Tests = new ArrayList<>();
		
		{
			// Each braced block has its own scope, which lets the next block declare list, test
			// and testItem again with the same names without a clash.
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			// testItem is given a new instance before each add, so every entry in the list is its
			// own object and later field writes never overwrite an earlier item.
			TestItem testItem = new TestItem();
			testItem.wenti = "手脚发凉或怕冷，衣服比别人穿的多吗？";
			testItem.parentType = "阳虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "胃脘部、背部、腰膝部怕冷吗?";
			testItem.parentType = "阳虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "比一般人耐受不了寒冷（夏季吹空调、风扇等）吗？";
			testItem.parentType = "阳虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "比别人容易患感冒？";
			testItem.parentType = "阳虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "吃（喝）凉东西会不舒服，容易腹泻（拉肚子）或吃（喝）凉东西么？";
			testItem.parentType = "阳虚 ";
			list.add(testItem);
			
			// The group's questions are attached only once all five items are in place; Test's
			// other fields keep their defaults.
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "平时感到手心脚心发热或觉得身体脸上发热吗？";
			testItem.parentType = "阴虚";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "皮肤口唇干或感觉口干咽燥，总想喝水吗？";
			testItem.parentType = "阴虚";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "口唇的颜色比一般人红或面部两颧潮红编红吗？";
			testItem.parentType = "阴虚";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易便秘或大便干燥吗？";
			testItem.parentType = "阴虚";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "感到眼睛干涩吗？";
			testItem.parentType = "阴虚";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "容易疲劳或气短（呼吸短促、接不上气）胸闷心慌吗？";
			testItem.parentType = "气虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易头晕或站起时眩晕吗？";
			testItem.parentType = "气虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "喜欢安静、懒的说话吗？";
			testItem.parentType = "气虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "说话声音低弱无力吗？   ";
			testItem.parentType = "气虚 ";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "稍微活动容易出虚汗吗？";
			testItem.parentType = "气虚 ";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "容易胸闷、腹部胀满或腹部肥满松软吗？";
			testItem.parentType = "痰湿";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "体沉重不舒服或眼脸比别人肿(上眼脸有轻微隆起现象)吗？";
			testItem.parentType = "痰湿";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "额头油脂分泌多或面部鼻部油腻油亮光吗？";
			testItem.parentType = "痰湿";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "嘴里有黏黏的感觉或舌苔厚腻（舌苔厚厚的感觉）吗？";
			testItem.parentType = "痰湿";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "平时痰多，特别是咽喉部总感到有痰堵着吗？";
			testItem.parentType = "痰湿";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "容易生痤疮或疮疖（毛囊炎、有的会有红肿）吗？";
			testItem.parentType = "湿热";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易口苦或嘴里有异味吗?";
			testItem.parentType = "湿热";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "大便黏滞、粘马桶有解不尽的感觉吗？";
			testItem.parentType = "湿热";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "小便时尿道发热、尿色浓(黄、赤)吗？";
			testItem.parentType = "湿热";
			list.add(testItem);
			
			testItem = new TestItem();
			// This single item has two lines split by a newline, a female wording and then a male
			// wording, so any screen that shows it has to display both lines as one question.
			testItem.wenti = "带下色黄（白带颜色发黄）吗?(女)\n阴囊部位潮湿吗？（男）";
			testItem.parentType = "湿热";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "皮肤容易出现青紫瘀斑（皮下出血）吗？";
			testItem.parentType = "血瘀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "俩颧骨部有细微红血丝吗？";
			testItem.parentType = "血瘀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "身体上有哪里明显疼痛吗？";
			testItem.parentType = "血瘀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "面色晦暗或容易出现褐斑吗?";
			testItem.parentType = "血瘀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易有黑眼圈吗？";
			testItem.parentType = "血瘀";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "没有感冒也会鼻塞、流涕、打喷嚏吗？";
			testItem.parentType = "特禀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "会因季节变化、温度变化或异味等原因而咳喘的现象吗？";
			testItem.parentType = "特禀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易因（药物、食物、气味、花粉或季节交替、气候变化时）出现过敏吗？";
			testItem.parentType = "特禀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "皮肤容易起荨麻疹（风团、风淤块、风疙瘩）或同过敏出现过紫癜（紫色的瘀点、瘀斑）吗？";
			testItem.parentType = "特禀";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "皮肤一抓就红、出现抓痕吗？";
			testItem.parentType = "特禀";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			TestItem testItem = new TestItem();
			testItem.wenti = "感到闷闷不乐、情绪低沉或易多愁善感感情脆弱吗？";
			testItem.parentType = "气郁";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易精神紧张焦虑不安或易感到害怕受到惊吓吗?";
			testItem.parentType = "气郁";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "胁肋部或乳房涨痛吗？";
			testItem.parentType = "气郁";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易无缘无故叹气吗？";
			testItem.parentType = "气郁";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "咽喉部有异物感且吐之不出且咽之不下吗？";
			testItem.parentType = "气郁";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
		{
			ArrayList<TestItem> list = new ArrayList<>();
			Test test = new Test();
			
			// The last group's label differs from the others, yet its questions read much like
			// theirs; the second one even repeats a question text from the third group. They
			// remain separate objects with a different parentType, so answers are grouped by
			// label, not by text.
			TestItem testItem = new TestItem();
			testItem.wenti = "容易疲乏吗？";
			testItem.parentType = "平和";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "说话声音低弱无力吗？";
			testItem.parentType = "平和";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "不容易适应外界自然和社会环境的变化吗？";
			testItem.parentType = "平和";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易失眠健忘吗？";
			testItem.parentType = "平和";
			list.add(testItem);
			
			testItem = new TestItem();
			testItem.wenti = "容易感冒吗？";
			testItem.parentType = "平和";
			list.add(testItem);
			
			test.list =  list ;
			m_Tests.add(test);
		}
		
	}
	
}
