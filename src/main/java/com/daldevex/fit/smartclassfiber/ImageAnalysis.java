package com.daldevex.fit.smartclassfiber;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ImageAnalysis
{
	// identifier values for result type for use in TestResult class
	public static final int	CouldNotFindFiber	= -1;
	public static final int	TestFail			= 0;
	public static final int	TestPass			= 1;
	public static final int	TestIncomplete		= -2;
	public static final int	TestResult_2		= 128;

	private static ImageAnalysis _Engine	= new ImageAnalysis();
	
	protected static ImageAnalysis getAnalysisEngine()
	{
		return ((_Engine != null) ? _Engine : (_Engine = new ImageAnalysis()));
	}
	
	// public factory function call for client code to get object
	// representing the result of processing a captured image in
	// test mode.  The report is only stored here; it is parsed when
	// set through setInspectionReport.
	public static TestResult getNewTestFrame(VideoImage stillImage,
			VideoImage featureMap,
			String inspectionReport)
	{
		// TestResult is an inner class, so it needs an enclosing instance; the shared engine
		// provides it.
		return getAnalysisEngine().new TestResult(stillImage, featureMap, inspectionReport);
	}
	
	// overloaded version of factory function for use with empty construction
	public static TestResult getNewTestFrame()
	{
		return getNewTestFrame(null, null, null);
	}
	
	// parses the inspection report of the given test result
	private static void parseReport(TestResult test)
	{
		if (test._inspectionReport != null)
		{
			try
			{
				XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
				XmlPullParser parser = factory.newPullParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			
				InputStream is = new ByteArrayInputStream(test._inspectionReport.getBytes());
			
				parser.setInput(is, null);
			
				// If parsing throws, the test is marked incomplete and has no features.
				test._features = _parseXML(parser, test);
			
			} catch (XmlPullParserException e)
			{
				e.printStackTrace();
				test._result = TestIncomplete;
				test._features = null;
			}
		}
		else
		{
			// test incomplete
			test._result = TestIncomplete;
		}
	}
	
	// Class to represent a field of interest in the image (scratches and contaminant)
	public class Feature
	{
		public int	label	= 0;
		public boolean passes = true;
	}

	// private class to represent a scratch finding in the image
	private class Scratch extends Feature
	{
		private Scratch()
		{
		}
	}

	// private class to represent a particle of contaminant in the image
	private class Particle extends Feature
	{
		private Particle()
		{
		}
	}

	//////////////////////////////////////////////////////////////////
	//	Test Results Data Wrapper class and related methods
	//////////////////////////////////////////////////////////////////

	public class TestResult
	{

		private VideoImage			_stillImage;
		private VideoImage			_featureMap;
		private String				_inspectionReport;
		private int					_result;
		private ArrayList<Feature>	_features;
		
		public VideoImage getStillImage()
		{
			return _stillImage;
		}

		public VideoImage getFeatureMap()
		{
			return _featureMap;
		}

		public ArrayList<Feature> getFeatures()
		{
			return _features;
		}

		public int getResult()
		{
			return _result;
		}
		
		public TestResult(VideoImage stillImage, VideoImage featureMap, String inspectionReport)
		{
			_stillImage = stillImage;
			_featureMap = featureMap;
			_inspectionReport = inspectionReport;
			// default test result value
			_result = TestIncomplete;
		}
		
		public void setStillImage(VideoImage image)
		{
			_stillImage = image;
		}
		
		public void setFeatureMap(VideoImage image)
		{
			_featureMap = image;
		}
		
		public void setInspectionReport(String report)
		{
			_inspectionReport = report;
			
			// A null report is stored without parsing, so the result and features stay unchanged.
			if (_inspectionReport != null) parseReport(this);
		}

	}


	// Function to process document
	private static ArrayList<Feature> _parseXML(XmlPullParser parser, TestResult test) throws XmlPullParserException
	{
		ArrayList<Feature> features = new ArrayList<Feature>();
		Particle curParticle = null;
		String text = null;
		
		int eventType = parser.getEventType();

		while (eventType != XmlPullParser.END_DOCUMENT)
		{
			switch (eventType)
			{
			case XmlPullParser.START_DOCUMENT:
	
				break;
			case XmlPullParser.START_TAG:
				text = parser.getName();
				if (text.equals("Particle"))
				{
					curParticle = ImageAnalysis.getAnalysisEngine().new Particle();
				}
				
				break;

			case XmlPullParser.TEXT:
				// check test result value in node
				if (text != null && text.equals("InspectionResult"))
				{
					String result = parser.getText();
					Log.d("PARSER", result);
					
					// Any result text other than FAIL or PASS leaves the result as it was,
					// TestIncomplete by default.
					if (result.equals("FAIL"))
					{
						test._result = TestFail;
					}
					else if (result.equals("PASS"))
					{
						test._result = TestPass;
					}
				}
				
				// putting particle definition inside underlying conditionals
				// this allows us to ensure we can have feature attributes
				// both inside and outside the particle nodes without causing a crash
				if (curParticle != null)
				{
					// The element name is non-null here because a particle is only created on a
					// start tag, which also sets it.
					if (text.equals("Label"))
					{
						String num = parser.getText().trim();
						
						// Non-numeric label text throws NumberFormatException, which is not caught
						// here or in parseReport.
						curParticle.label = Integer.valueOf(num);
					}
					else if (text.equals("Passes"))
					{
						// Only the exact text "false" marks a failure; any other text, including
						// other case or padding, counts as passing.
						curParticle.passes = !parser.getText().equals("false");
						
						// A particle is kept only when its Passes text arrives, so Label must come
						// before Passes. A particle with label 0, or with no Passes element, is
						// dropped.
						if (curParticle.label != 0)	features.add(curParticle);
						
						curParticle = null;
					}
				}
				
				break;
				
			case XmlPullParser.END_TAG:
				
				// Clearing the element name stops whitespace text after a closing tag from being
				// read as the value of the element that just closed.
				text = "";
				
				break;

			}

			try
			{
				eventType = parser.next();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}

		return features;
	}

}
