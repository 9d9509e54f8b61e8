package com.qualevex.mlink.yellim.shop.data.ssgmarket;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * A Jackson TypeReference for a list of ItemAppeProps that also holds the deserializer it was
 * created for.
 */
class SSGProductModifyServiceSSGInpAppeCertDeserializerClosure extends TypeReference<List<SSGProductModifyService.ProductAppePropTgtList.Result.ItemAppeProps>> {
   final SSGProductModifyService.SSGInpAppeCertDeserializer deserializer;

   SSGProductModifyServiceSSGInpAppeCertDeserializerClosure(SSGProductModifyService.SSGInpAppeCertDeserializer deserializer) {
      this.deserializer = deserializer;
   }
}
