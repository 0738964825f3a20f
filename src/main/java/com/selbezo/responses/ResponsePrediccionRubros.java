package com.selbezo.responses;

import java.util.List;

/**
 * Category predictions, one entry per image sent.
 */
public class ResponsePrediccionRubros extends NewResponse {
    public List<ImagePredictionData> data;
}
