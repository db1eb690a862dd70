/*
 * Declares the Retrofit endpoints for listing the user's deals, loading one deal, and reading or
 * posting its redemptions. Each path is relative to the base URL of the Retrofit instance that
 * builds the service, and each returned Call does nothing until it is executed or enqueued.
 */
package com.prinedor.instantdeals.interfaces;

import com.prinedor.instantdeals.models.webservice.WSDealRedemptionsGetResponse;
import com.prinedor.instantdeals.models.webservice.WSDealRedemptionsPostBody;
import com.prinedor.instantdeals.models.webservice.WSDealRedemptionsPostResponse;
import com.prinedor.instantdeals.models.webservice.WSInstantDealDetailResponse;
import com.prinedor.instantdeals.models.webservice.WSInstantDealsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstantDealsApiService {

  /**
   * A null perPage leaves the per_page parameter out of the request.
   */
  @GET("my-instant-deals")
  Call<WSInstantDealsResponse> getMyInstantDeals(
      @Query("per_page") Integer
          perPage);

  @GET("deals/{id}")
  Call<WSInstantDealDetailResponse> getMyInstantDealDetail(
      @Path("id") int id
  );

  @GET("deals/{id}/redemptions")
  Call<WSDealRedemptionsGetResponse> getDealRedemption(
      @Path("id") int id
  );

  @POST("deals/{id}/redemptions")
  Call<WSDealRedemptionsPostResponse>
  postDealRedemption(
      @Path("id") int id,
      @Body WSDealRedemptionsPostBody body
  );

}
