<div><span class="more">更多</span></div>
<b class="order-serial-sn"># 1 </b>
<div class="order-ls-date"> 2026-12-12 11:30 <span>下单人: 张三</span></div>
<!-- 选择配送员 -->
