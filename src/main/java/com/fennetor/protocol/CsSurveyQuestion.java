package com.fennetor.protocol;

public class CsSurveyQuestion {
}
